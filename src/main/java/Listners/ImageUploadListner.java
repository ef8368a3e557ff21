package Listners;

/**
 * Told by MFCUploader how an upload goes.
 */
public interface ImageUploadListner {
    /**
     * @param result       the uploaded object's URL
     * @param jsonFileName the id given to uploadData
     * @param lead_type    the type given to uploadData
     */
    void onSuccess(String result, String jsonFileName, String lead_type);

    void onProgress(int id, long bytesCurrent, long bytesTotal);
}
