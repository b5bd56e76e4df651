/*
 * Empty base type for request bodies; it declares no fields or behaviour.
 */
package model.common.network.request;

public class BaseRequest {
}
