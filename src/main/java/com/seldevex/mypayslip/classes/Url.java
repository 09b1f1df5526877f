package com.seldevex.mypayslip.classes;

public class Url {

    /**
     * The one backend address every client builds on. Must end in "/" when used as a Retrofit
     * base URL. The system property "mypayslip.base_url" points it elsewhere, e.g. at a local
     * stand-in.
     */
    public static final String BASE_URL = System.getProperty("mypayslip.base_url", "https://backend.example/webservices/");
}
