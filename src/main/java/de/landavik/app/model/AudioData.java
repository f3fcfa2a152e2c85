/*
 * Gson-serializable audio state: the recording and encoded files, trim start and end positions,
 * track duration, two PCM sample arrays and song identifiers. Every field carries @Expose, so a
 * Gson built to require exposure includes all of them. copyObject makes a new instance that gets
 * fresh AudioFile objects built from each file's audio type and toString() result. The PCM arrays
 * and strings are shared with the source rather than duplicated.
 */
package de.landavik.app.model;

import com.google.gson.annotations.Expose;

public class AudioData {

    @Expose
    private AudioFile recordingFile;

    @Expose
    private AudioFile encodedFile;

    @Expose
    private long trimPositionStartMs;

    @Expose
    private long trimPositionEndMs;

    @Expose
    private long trackDuration;

    @Expose
    private float[] recordingPCMData;

    @Expose
    private float[] encodedPCMData;

    @Expose
    private String songOptionCode;

    @Expose
    private String songId;

    //Recreate an object from an old one.
    public AudioData copyObject(){
        // The copy starts with Java defaults and is filled field by field through the setters.
        AudioData data = new AudioData();

        data.setTrackDuration(this.getTrackDuration());
        data.setTrimPositionEndMs(this.getTrimPositionEndMs());
        data.setTrimPositionStartMs(this.getTrimPositionStartMs());

        // Both recordingFile and encodedFile must be non-null before copying, or this line throws
        // NullPointerException.
        data.setRecordingFile(new AudioFile(this.getRecordingFile().getAudioType(), this.getRecordingFile().toString()));
        data.setEncodedFile(new AudioFile(this.getEncodedFile().getAudioType(), this.getEncodedFile().toString()));

        // The arrays are assigned by reference, so editing samples in the copy also changes this
        // object's arrays.
        data.setEncodedPCMData(this.getEncodedPCMData());
        data.setRecordingPCMData(this.getRecordingPCMData());
        data.setSongOptionCode(this.getSongOptionCode());
        data.setSongId(this.getSongId());

        return data;
    }

    public AudioFile getRecordingFile() {
        return recordingFile;
    }

    public void setRecordingFile(AudioFile recordingFile) {
        this.recordingFile = recordingFile;
    }

    public AudioFile getEncodedFile() {
        return encodedFile;
    }

    public void setEncodedFile(AudioFile encodedFile) {
        this.encodedFile = encodedFile;
    }

    public long getTrimPositionStartMs() {
        return trimPositionStartMs;
    }

    public void setTrimPositionStartMs(long trimPositionStartMs) {
        this.trimPositionStartMs = trimPositionStartMs;
    }

    public long getTrimPositionEndMs() {
        return trimPositionEndMs;
    }

    public void setTrimPositionEndMs(long trimPositionEndMs) {
        this.trimPositionEndMs = trimPositionEndMs;
    }

    public long getTrackDuration() {
        return trackDuration;
    }

    public void setTrackDuration(long trackDuration) {
        this.trackDuration = trackDuration;
    }

    public float[] getRecordingPCMData() {
        return recordingPCMData;
    }

    public void setRecordingPCMData(float[] recordingPCMData) {
        this.recordingPCMData = recordingPCMData;
    }

    public float[] getEncodedPCMData() {
        return encodedPCMData;
    }

    public void setEncodedPCMData(float[] encodedPCMData) {
        this.encodedPCMData = encodedPCMData;
    }

    public String getSongOptionCode() {
        return songOptionCode;
    }

    public void setSongOptionCode(String songOptionCode) {
        this.songOptionCode = songOptionCode;
    }

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }
}
