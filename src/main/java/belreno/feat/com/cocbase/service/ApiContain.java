package belreno.feat.com.cocbase.service;

public class ApiContain {
    /**
     * Retrofit base URL. It must keep its trailing slash or building the client fails. The system
     * property cocbase.domain points the app at another server (the stand-in in stubs/server).
     */
    public static final String DOMAIN_API = System.getProperty("cocbase.domain", "http://cocbase-maps.example/");
    public static final String DOMAIN_IMAGE = DOMAIN_API + "media/";

}
