/*
 * Generic storage contract keyed by class: check, fetch, save or remove one type's data, or clear
 * everything.
 */
package model.common.store;

public interface JsonStorageInterface<T> {

    boolean has(final Class<T> clazz);

    T get(final Class<T> clazz);

    void save(T data);

    void remove(final Class<T> clazz);

    void clear();

}
