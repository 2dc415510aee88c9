/*
 * Builds image folder URLs under ApiContain.DOMAIN_IMAGE from three numbers: a base kind, a hall
 * level and a base category. getLinkImage picks the folder for the kind and level. For kind 0 it
 * also appends the category folder that strChild returns. An id outside the handled cases leaves
 * the URL at the folder above the hall level.
 */
package belreno.feat.com.cocbase.Utils;

import belreno.feat.com.cocbase.service.ApiContain;

public class AppUtils {
    /**
     * baseType 0 selects the main-base folders and any other value selects the builder-base
     * folders; typeChild only matters when baseType is 0. Example: getLinkImage(0, 9, 1) gives
     * DOMAIN_IMAGE + "hall9/War/", and getLinkImage(2, 3, 4) gives DOMAIN_IMAGE +
     * "builderbase/hall3/".
     */
    public static String getLinkImage(int baseType, int id, int typeChild){
        String linkImage = ApiContain.DOMAIN_IMAGE;
        if(baseType == 0){
            switch (id){
                // Id 0 goes to the funny folder and ignores typeChild; an id below 0 or above 12
                // returns DOMAIN_IMAGE alone.
                case 0:
                    linkImage = linkImage + "funny/";
                    break;
                case 1:
                    linkImage = linkImage + "hall1/" + strChild(typeChild);
                    break;
                case 2:
                    linkImage = linkImage + "hall2/" + strChild(typeChild);
                    break;
                case 3:
                    linkImage = linkImage + "hall3/" + strChild(typeChild);
                    break;
                case 4:
                    linkImage = linkImage + "hall4/" + strChild(typeChild);
                    break;
                case 5:
                    linkImage = linkImage + "hall5/" + strChild(typeChild);
                    break;
                case 6:
                    linkImage = linkImage + "hall6/" + strChild(typeChild);
                    break;
                case 7:
                    linkImage = linkImage + "hall7/" + strChild(typeChild);
                    break;
                case 8:
                    linkImage = linkImage + "hall8/" + strChild(typeChild);
                    break;
                case 9:
                    linkImage = linkImage + "hall9/" + strChild(typeChild);
                    break;
                case 10:
                    linkImage = linkImage + "hall10/" + strChild(typeChild);
                    break;
                case 11:
                    linkImage = linkImage + "hall11/" + strChild(typeChild);
                    break;
                case 12:
                    linkImage = linkImage + "hall12/" + strChild(typeChild);
                    break;
            }
        }else{
            linkImage = ApiContain.DOMAIN_IMAGE;
            linkImage = linkImage + "builderbase/";
            // Only ids 1 to 8 add a hall folder here; id 0 or an id above 8 returns the
            // builderbase folder itself.
            switch (id){

                case 1:
                    linkImage = linkImage + "hall1/";
                    break;
                case 2:
                    linkImage = linkImage + "hall2/";
                    break;
                case 3:
                    linkImage = linkImage + "hall3/";
                    break;
                case 4:
                    linkImage = linkImage + "hall4/";
                    break;
                case 5:
                    linkImage = linkImage + "hall5/";
                    break;
                case 6:
                    linkImage= linkImage + "hall6/";
                    break;
                case 7:
                    linkImage = linkImage + "hall7/";
                    break;
                case 8:
                    linkImage = linkImage + "hall8/";
                    break;
            }
        }
        return linkImage;
    }

    /*
    War base (1)
    Trophy base (2)
    Hybrid base(3)
    Farming base (4)
     */
    public static String strChild(int child){
        // Categories 1 to 4 map to folders; any other value adds nothing, so the caller's URL ends
        // at the hall folder. Example: strChild(2) returns "Trophy/".
        String str = "";
        switch (child){
            case 1:
                str = "War/";
                break;
            case 2:
                str = "Trophy/";
                break;
            case 3:
                str = "Hybrid/";
                break;
            case 4:
                str = "Farming/";
                break;
        }
        return str;
    }

}
