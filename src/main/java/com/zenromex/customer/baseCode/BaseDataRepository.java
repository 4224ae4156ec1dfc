package com.zenromex.customer.baseCode;

import com.zenromex.customer.retrofit.ApiInterface;
import com.zenromex.customer.retrofit.NetworkModule;

/**
 * Gives a repository its clients: the customer host, the business host ("api/traineeApp/...")
 * and the notification service. Written in Java so that repositories can read each one both as
 * a property and through its getter.
 */
public class BaseDataRepository {

    private final NetworkModule networkRequest;

    public BaseDataRepository(NetworkModule networkRequest) {
        this.networkRequest = networkRequest;
    }

    protected ApiInterface getRetrofitClient() {
        return networkRequest.createBaseApiService();
    }

    protected ApiInterface getRetrofitClientSecond() {
        return networkRequest.createBaseApiServicesSecond();
    }

    protected ApiInterface getRetrofitClientNotification() {
        return networkRequest.createNotificationApiService();
    }
}
