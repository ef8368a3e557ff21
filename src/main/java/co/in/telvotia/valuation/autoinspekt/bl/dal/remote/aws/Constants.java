/*
 * Names the keys under which S3 secrets are read from login JSON and kept in SharedPreferences.
 * JSON_KEY_AWS names the nested object, and the rest are three groups of bucket name, key and
 * secret, plus a folder, a token and a login-type entry.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.remote.aws;

public final class Constants {

    public static final String JSON_KEY_AWS    = "aws";
    public static final String BUCKET_NAME     = "bucketName";
    public static final String BUCKET_KEY      = "KEY_S3";
    public static final String BUCKET_SECRET   = "SECRET_S3";

    public static final String PRIVATE_BUCKET_NAME     = "pvt_bucketName";
    public static final String PRIVATE_BUCKET_KEY      = "pvt_KEY_S3";
    public static final String PRIVATE_BUCKET_SECRET   = "pvt_SECRET_S3";

    public static final String MASTER_BUCKET_NAME     = "MASTER_BUCKET";
    public static final String MASTER_BUCKET_KEY      = "MASTER_KEY";
    public static final String MASTER_BUCKET_SECRET   = "MASTER_SECRET";
    public static final String MASTER_FOLDER_NAME     = "MASTER_FOLDER";



    /**
     * FCM_TOKEN is not in SecretsManager's KEYS list, so parse never stores it.
     */
    public static final String FCM_TOKEN   = "FCM_TOKEN";

    /**
     * The stored key is "app_name", not the constant's name.
     */
    public static final String LOGIN_TYPE   = "app_name";
}
