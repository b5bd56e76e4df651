/*
 * Groups encryption, audio and video media settings into one Gson-serialised object under the keys
 * encryption, audio and video. The constructor fills all three with their own defaults, so a new
 * instance serialises complete settings without further setup.
 */
package model.device.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaEntity {
    @Expose
    @SerializedName("encryption")
    private MediaEncryptionEntity mediaEncryptionEntity;

    @Expose
    @SerializedName("audio")
    private MediaAudioEntity mediaAudioEntity;

    @Expose
    @SerializedName("video")
    private MediaVideoEntity mediaVideoEntity;

    public MediaEntity() {
        this.mediaEncryptionEntity = new MediaEncryptionEntity();
        this.mediaAudioEntity = new MediaAudioEntity();
        this.mediaVideoEntity = new MediaVideoEntity();
    }

    public MediaEncryptionEntity getMediaEncryptionEntity() {
        return mediaEncryptionEntity;
    }

    /**
     * Setters accept null, and Gson omits null fields by default, so that key would drop out of
     * the output.
     */
    public void setMediaEncryptionEntity(MediaEncryptionEntity mediaEncryptionEntity) {
        this.mediaEncryptionEntity = mediaEncryptionEntity;
    }

    public MediaAudioEntity getMediaAudioEntity() {
        return mediaAudioEntity;
    }

    public void setMediaAudioEntity(MediaAudioEntity mediaAudioEntity) {
        this.mediaAudioEntity = mediaAudioEntity;
    }

    public MediaVideoEntity getMediaVideoEntity() {
        return mediaVideoEntity;
    }

    public void setMediaVideoEntity(MediaVideoEntity mediaVideoEntity) {
        this.mediaVideoEntity = mediaVideoEntity;
    }
}
