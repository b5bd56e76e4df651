/*
 * Video media settings whose codec list starts empty, so it serialises as an empty array.
 */
package model.device.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MediaVideoEntity {

    @Expose
    @SerializedName("codecs")
    private List<String> codecs = new ArrayList<>();

}
