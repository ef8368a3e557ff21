/*
 * Builds an AmazonS3Client for region AP_SOUTH_1 from a key and secret. credentials turns the pair
 * into AWSCredentials, config supplies timeouts, retries, pool size and HTTPS, and createS3Client
 * joins them and may point the client at another endpoint. Every call makes a new client, and no
 * state is kept between calls.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.remote.aws;

import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.ServerAddress;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;

final class ClientsFactory {

    private static final String S3_ENDPOINT = "https://s3.ap-south-1.amazonaws.com";

    AmazonS3Client createS3ClientFrom(final String bucketKey, final String bucketSecret) {
        AWSCredentials credentials = credentials(bucketKey, bucketSecret);
        return createS3Client(credentials);
    }

    /**
     * Returns null unless both key and secret are non-null and non-empty, and that null goes
     * unchanged to the AmazonS3Client constructor.
     */
    private AWSCredentials credentials(final String bucketKey, final String bucketSecret) {
        AWSCredentials credentials = null;
        if (bucketKey != null && !bucketKey.isEmpty() && bucketSecret != null && !bucketSecret.isEmpty()) {
            credentials = new BasicAWSCredentials(bucketKey, bucketSecret);
        }
        return credentials;
    }

    private ClientConfiguration config() {
        ClientConfiguration clientConfiguration = new ClientConfiguration();
        // 5 * 60 * 1000 = 300000 ms, so both the connect and the socket timeouts are five minutes.
        clientConfiguration.setConnectionTimeout(5 * 60 * 1000);
        clientConfiguration.setMaxErrorRetry(10);
        clientConfiguration.setSocketTimeout(5 * 60 * 1000);
        clientConfiguration.setMaxConnections(500);
        clientConfiguration.setProtocol(Protocol.HTTPS);
        return clientConfiguration;
    }

    private AmazonS3Client createS3Client(final AWSCredentials credentials) {
        AmazonS3Client s3 = new AmazonS3Client(credentials, config());
        s3.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        // When the server address is set, S3 is that server too, addressed path-style (/bucket/key).
        String endpoint = ServerAddress.of(S3_ENDPOINT);
        // A result equal to the default means no override, so the client keeps the regional
        // endpoint and its default addressing.
        if (!S3_ENDPOINT.equals(endpoint)) {
            s3.setEndpoint(endpoint);
            s3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        return s3;
    }
}
