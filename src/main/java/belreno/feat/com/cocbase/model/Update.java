package belreno.feat.com.cocbase.model;

/**
 * The answer of MainSerivce.getUpdate. The app reads none of its fields.
 */
public class Update {
}
