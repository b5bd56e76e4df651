/*
 * Audio media settings serialised as one codec list, defaulting to three codec names in the order
 * shown.
 */
package model.device.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class MediaAudioEntity {

    @Expose
    @SerializedName("codecs")
    private List<String> codecs = Arrays.asList("G722", "PCMU", "PCMA");

}
