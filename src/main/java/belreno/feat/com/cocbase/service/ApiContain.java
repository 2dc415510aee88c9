package belreno.feat.com.cocbase.service;

public class ApiContain {
    /**
     * Retrofit base URL. It must keep its trailing slash or building the client fails.
     */
    public static final String DOMAIN_API = "http://cocbase-maps.example/";
    public static final String DOMAIN_IMAGE = "http://cocbase-maps.example/media/";

}
