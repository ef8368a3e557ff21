package co.in.telvotia.valuation.autoinspekt.bl.dal.remote.aws;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;

final class ClientsFactory {

    AmazonS3Client createS3ClientFrom(final String bucketKey, final String bucketSecret) {
        AWSCredentials credentials = credentials(bucketKey, bucketSecret);
        return createS3Client(credentials);
    }

    private AWSCredentials credentials(final String bucketKey, final String bucketSecret) {
        AWSCredentials credentials = null;
        if (bucketKey != null && !bucketKey.isEmpty() && bucketSecret != null && !bucketSecret.isEmpty()) {
            credentials = new BasicAWSCredentials(bucketKey, bucketSecret);
        }
        return credentials;
    }

    private ClientConfiguration config() {
        ClientConfiguration clientConfiguration = new ClientConfiguration();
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
        return s3;
    }
}
