package com.seldevex.mypayslip.classes;

public class Url {

    /**
     * Must end in "/" when used as a Retrofit base URL. It is the same string as the other
     * BASE_URL constants.
     */
    public static final String BASE_URL = "https://backend.example/webservices/";
}
