/*
 * Groups two getter-only metadata views: one for a response's status, sizing and body bytes, and
 * one pairing a result code and message with statistics, which ReceiveListener receives.
 */
package anetwork.channel;

import anetwork.channel.statist.StatisticData;

/**
 * Various metadata interfaces
 *
 */
public class NetworkModels {

    /**
     * Response metadata
     *
     */
    public interface ResponseMeta {

        int getLength();

        int getStatusCode();

        int getConnectTimeout();

        String getContentType();

        byte[] getBody();

    }

    /**
     * Request metadata
     *
     */
    public interface RequestMeta {

        int getCode();

        String getMessage();

        StatisticData getStatistic();
    }
}
