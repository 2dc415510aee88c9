/*
 * Shows one text entry picked by a numeric id: either a three-tier list of achievement rewards or
 * a long attack guide, under a title, with an interstitial ad offered when the user leaves. A
 * caller builds the fragment through getInstance, which stores an "<id>:<title>" string and an
 * isTip flag as arguments. initArgument copies them into content and isTip, so it has to run
 * before init, which reads content. init requests an ad, wires the back button, splits content
 * into title and id, and picks the body text with a switch on the id. The back button shows the ad
 * if it has finished loading and then asks the host activity, whose type depends on isTip, to hide
 * the fragment; after each ad closes, the ad listener requests a new one.
 */
package belreno.feat.com.cocbase.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import belreno.feat.com.cocbase.R;
import belreno.feat.com.cocbase.ui.BaseFragment;
import belreno.feat.com.cocbase.ui.activity.CompositionsActivity;
import belreno.feat.com.cocbase.ui.activity.GemsTipsActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Keeps one shared fragment in a static field, so repeated getInstance calls hand back the same
 * object with fresh arguments rather than building a new fragment each time.
 */
public class GemsTipFragment extends BaseFragment {

    /**
     * getInstance and newInstance both write this field. getInstance creates a fragment only while
     * it is null, and newInstance always replaces it. Being static, it outlives any single screen
     * and refers to whichever fragment was built last.
     */
    public static GemsTipFragment instance;

    /**
     * Found in init. Its click listener shows the ad when one is ready and then hides this
     * fragment through the host activity.
     */
    private ImageView ivBack;
    /**
     * tvTitle shows the part of content after the first colon, and tvContent shows the text chosen
     * by the switch in init.
     */
    private TextView tvTitle, tvContent;
    /**
     * Raw value of the "Id" argument in the form "<id>:<title>". initArgument sets it and init
     * splits it, so the name does not match what it holds.
     */
    private String content;
    /**
     * Part of content before the first colon, for example "12" from "12:Some title". It is the
     * switch key that selects the body text.
     */
    private String id;

    /**
     * Rebuilt and loaded on every init. The back button reads isLoaded on it, and its listener
     * reloads it after each close.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Decides which activity type the back button casts the host to: true means GemsTipsActivity
     * and false means CompositionsActivity.
     */
    private boolean isTip;

    /**
     * Creates the shared fragment only on the first call, then gives it a new bundle with id under
     * "Id" and isTip under "isTip". Despite the parameter name, id must be the full "<id>:<title>"
     * string, because init splits the stored value on colons. Every later call returns the same
     * object, so a caller still holding an earlier result sees the new arguments as well.
     */
    public static GemsTipFragment getInstance(String id, boolean isTip) {
        if (instance == null) {
            instance = new GemsTipFragment();
        }
        // A new bundle is built on each call, so the earlier arguments are replaced as a whole and
        // not merged with the new ones.
        Bundle bundle = new Bundle();
        bundle.putString("Id", id);
        bundle.putBoolean("isTip", isTip);
        // Android's Fragment throws IllegalStateException here if the fragment is already added to
        // a FragmentManager and its state has been saved. Reusing the shared instance depends on
        // that not being the case at this point.
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Always builds a new fragment and makes it the shared instance, but sets no arguments.
     * Whatever bundle the fragment receives later must carry "Id" and "isTip" before init reads
     * content.
     */
    public static GemsTipFragment newInstance() {
        instance = new GemsTipFragment();
        return instance;
    }

    /**
     * Copies the two arguments into fields. "Id" carries the whole "<id>:<title>" string, so it
     * goes into content rather than id, and id is split out later in init. A missing "Id" key
     * leaves content null, and the split in init then fails. A missing "isTip" key reads as false,
     * which sends the back press to CompositionsActivity.
     */
    @Override
    protected void initArgument(Bundle bundle) {
        content = bundle.getString("Id");
        isTip = bundle.getBoolean("isTip");
    }

    /**
     * The layout that init searches with findViewById. It has to contain views with the ids
     * ivBack, tvTitle and tvContent, because init calls methods on each result without a null
     * check.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gems_tip;
    }

    /**
     * Sets up the ad first, then the back button, title and body text. The ad request goes out
     * before the views are filled, so loading overlaps the rest of the setup. The listener that
     * reloads after a close is attached later in this method, but still before any click can call
     * show.
     */
    @Override
    protected void init(View view) {
        // Starts the Mobile Ads SDK with the app id from the app_id string resource, ahead of the
        // load below. It runs on every init, so each newly built view repeats it.
        MobileAds.initialize(context, context.getString(R.string.app_id));
        // A new interstitial replaces the previous field value on each init. The click listener
        // and ad listener read the field when they fire, so they always use the one built for the
        // current view.
        mInterstitialAd = new InterstitialAd(context);
        // The ad unit id comes from the inter_tip string resource and has to be set before loadAd
        // is called.
        mInterstitialAd.setAdUnitId(context.getString(R.string.inter_tip));
        // Loading runs in the background, and isLoaded stays false until it completes. That is why
        // the back button checks isLoaded before showing.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        ivBack = view.findViewById(R.id.ivBack);
        // The anonymous listener reads mInterstitialAd and isTip when it is clicked, not when it
        // is set. It therefore uses whatever values those fields hold at that moment.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the ad only once loading has finished. Otherwise the press still closes
                // the fragment, just without an ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    // Only logs. The load started in init keeps running and is checked again on
                    // the next press.
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                // Runs whether or not the ad was shown, right after show returns, without waiting
                // for the ad to close. The cast requires the host to match isTip, GemsTipsActivity
                // when true and CompositionsActivity when false; any other host activity throws
                // ClassCastException.
                if (isTip)
                    ((GemsTipsActivity) getActivity()).hideFragment();
                else
                    ((CompositionsActivity) getActivity()).hideFragment();
            }
        });
        // Both text views are looked up in the view passed to init, so they belong to this
        // fragment's layout and not to the activity.
        tvTitle = view.findViewById(R.id.tvTitle);
        tvContent = view.findViewById(R.id.tvContent);
        // content has the form "<id>:<title>"
        tvTitle.setText(content.split(":")[1]);
        // Index 0 is the text before the first colon. For content "7:Some title", split gives
        // ["7", "Some title"], so the title above becomes "Some title" and id becomes "7". With no
        // colon at all, index 1 is out of range in the title line. A title containing its own
        // colon is cut at that colon, because only element 1 is shown.
        id = content.split(":")[0];
        // Starts empty, so an id that matches no case below leaves the body blank under the title.
        String s = "";
        // Attached after loadAd but before any click can show the ad, so it is in place for the
        // first close.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A loaded interstitial is shown only once, so a new request is needed before
                // isLoaded turns true again. Reloading right after a close lets a later back press
                // on this view show another ad.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // A Java string switch compares keys with equals, so they have to match exactly: "7"
        // matches, while "07" or " 7" match nothing and leave s empty. Ids 1 to 24 give reward
        // lists, and ids 25 to 32 give attack guides.
        switch (id) {
            // Each reward list has one line per tier in the form "- goal: XP / Gem", joined with "
            // \n" so the TextView shows three lines. Every + here joins only literals, so each
            // value is a constant expression and is not rebuilt on each init.
            case "1":
                // Unlike most of the lists below, this one has no newline after its last tier, so
                // the text ends right at the third line.
                s = "- Upgrade a Gold Storage to level 2: 10 XP / 2 Gem \n" +
                        "- Upgrade a Gold Storage to level 5: 100 XP / 5 Gem \n" +
                        "- Upgrade a Gold Storage to level 10: 1000 XP / 10 Gem";
                break;
            // This list, like most that follow, ends with " \n", which adds one empty line after
            // the third tier.
            case "2":
                s = "- Win 10 stars on the Campaign Map: 10 XP / 5 Gem \n" +
                        "- Win 50 stars on the Campaign Map: 100 XP / 10 Gem \n" +
                        "- Win 150 stars on the Campaign Map: 1000 XP / 20 Gem \n";
                break;
            // Same three-tier shape as the cases around it; only the goal wording and the numbers
            // in the text change.
            case "3":
                s = "- Upgrade Town Hall to Level 3: 10 XP / 5 Gem \n" +
                        "- Upgrade Town Hall to Level 5: 100 XP / 10 Gem \n" +
                        "- Upgrade Town Hall to Level 8: 1000 XP / 20 Gem \n";
                break;
            // Rewards here are written "10XP" with no space, and tvContent shows them exactly as
            // written because nothing reformats or parses these strings.
            case "4":
                s = "- Remove 5 obstacles (tree, rocks, bushes): 10XP / 5 Gem \n" +
                        "- Remove 50 obstacles (tree, rocks, bushes): 100XP / 10 Gem \n" +
                        "- Remove 500 obstacles (tree, rocks, bushes): 1000XP / 20 Gem \n";
                break;
            case "5":
                s = "- Unlock Archer in the Barracks: 10 XP / 5 Gem \n" +
                        "- Unlock Wall Breaker in the Barracks: 100 XP / 10 Gem \n" +
                        "- Unlock Dragon in the Barracks: 1000 XP / 20 Gem \n";
                break;
            // Cases 6 and 7 use the same thresholds and rewards and differ only in the resource
            // named. Case 17 uses the same wording with other amounts.
            case "6":
                s = "- Steal 20,000 Gold: 10 XP / 5 Gem \n" +
                        "- Steal 1,000,000 Gold: 100 XP / 10 Gem \n" +
                        "- Steal 1,000,000,000 Gold: 1000 XP / 20 Gem \n";
                break;
            case "7":
                s = "- Steal 20,000 Elixir: 10 XP / 5 Gem \n" +
                        "- Steal 1,000,000 Elixir: 100 XP / 10 Gem \n" +
                        "- Steal 1,000,000,000 Elixir: 1000 XP / 20 Gem \n";
                break;
            // The numbers in these strings are display text only. Nothing reads them back, so
            // changing a reward means editing just the literal.
            case "8":
                s = "- Achieve a total of 75 trophies in Multiplayer battles: 10 XP / 5 Gem \n" +
                        "- Achieve a total of 750 trophies in Multiplayer battles: 100 XP / 10 Gem \n" +
                        "- Achieve a total of 1250 trophies in Multiplayer battles: 1000 XP / 450 Gem \n";
                break;
            // The first tier names an action instead of a count, but it keeps the same "- goal: XP
            // / Gem" line shape.
            case "9":
                s = "- Rebuild the Clan Castle: 10 XP / 5 Gem \n" +
                        "- Upgrade Clan Castle to Level 2: 100 XP / 10 Gem \n" +
                        "- Upgrade Clan Castle to Level 4: 1000 XP / 20 Gem \n";
                break;
            // Cases 10, 11, 12 and 16 share the "Destroy N ... in Multiplayer battles" wording and
            // differ in target and amounts.
            case "10":
                s = "- Destroy 10 Walls in Multiplayer battles: 10 XP / 5 Gem \n" +
                        "- Destroy 100 Walls in Multiplayer battles: 100 XP / 10 Gem \n" +
                        "- Destroy 2,000 Walls in Multiplayer battles: 1000 XP / 20 Gem \n";
                break;
            case "11":
                s = "- Destroy 10 Town Halls in Multiplayer battles: 10 XP / 5 Gem \n" +
                        "- Destroy 100 Town Halls in Multiplayer battles: 100 XP / 10 Gem \n" +
                        "- Destroy 2,000 Town Halls in Multiplayer battles: 1000 XP / 50 Gem \n";
                break;
            case "12":
                s = "- Destroy 25 Builder's Huts in Multiplayer battles: 10 XP / 5 Gem \n" +
                        "- Destroy 250 Builder's Huts in Multiplayer battles: 100 XP / 10 Gem \n" +
                        "- Destroy 2,500 Builder's Huts in Multiplayer battles: 1000 XP / 30 Gem \n";
                break;
            // Count-based tiers again, with thousands written using commas such as "5,000", the
            // same as the other large numbers in these lists.
            case "13":
                s = "- Win 25 Multiplayer battles: 10 XP / 5 Gem \n" +
                        "- Win 250 Multiplayer battles: 100 XP / 10 Gem \n" +
                        "- Win 5,000 Multiplayer battles: 1000 XP / 20 Gem \n";
                break;
            // Three tiers as before, but the middle and last rewards differ from the most common
            // pattern, so each list has to be read on its own.
            case "14":
                s = "- Successfully defend against 10 attacks: 10 XP / 5 Gem \n" +
                        "- Successfully defend against 250 attacks: 100 XP / 50 Gem \n" +
                        "- Successfully defend against 5,000 attacks: 1000 XP / 100 Gem \n";
                break;
            // The text is shown as written, spelling included, since it is plain string data
            // passed straight to setText.
            case "15":
                s = "- Donate 100 Chan Castle capacity worth of reninforcements: 10 XP / 5 Gem \n" +
                        "- Donate 5,000 Chan Castle capacity worth of reninforcements: 100 XP / 25 Gem \n" +
                        "- Donate 25,000 Chan Castle capacity worth of reninforcements: 1000 XP / 250 Gem \n";
                break;
            case "16":
                s = "- Destroy 25 Mortars in Multiplayer battles: 10 XP / 5 Gem \n" +
                        "- Destroy 100 Mortars in Multiplayer battles: 100 XP / 10 Gem \n" +
                        "- Destroy 5,000 Mortars in Multiplayer battles: 1000 XP / 20 Gem \n";
                break;
            case "17":
                s = "- Steal 20,000 Dark Elixir: 10 XP / 5 Gem \n" +
                        "- Steal 250,000 Dark Elixir: 100 XP / 10 Gem \n" +
                        "- Steal 1,000,000 Dark Elixir: 1000 XP / 20 Gem \n";
                break;
            // League names take the place of counts here. Like case 1 and case 22, this list has
            // no trailing newline.
            case "18":
                s = "- Join the Crystal League: 100 XP / 250 Gem \n" +
                        "- Reach the Master League: 500 XP / 1,000 Gem \n" +
                        "- Become a Champion!: 2,000 XP / 2,000 Gem";
                break;
            // Rewards in cases 19 to 21 mix styles such as "1,000 XP" and "5000 XP". That makes no
            // difference to the app, because these strings are never parsed.
            case "19":
                s = "- Destroy 1 X-Bow in a Multiplayer battle: 50 XP / 50 Gem \n" +
                        "- Destroy 250 X-Bow in a Multiplayer battle: 100 XP / 100 Gem \n" +
                        "- Destroy 2,500 X-Bow in a Multiplayer battle: 1,000 XP / 200 Gem \n";
                break;
            case "20":
                s = "- Destroy 10 Inferno Tower in a Multiplayer battle: 50 XP / 100 Gem \n" +
                        "- Destroy 250 Inferno Tower in a Multiplayer battle: 500 XP / 200 Gem \n" +
                        "- Destroy 5,000 Inferno Tower in a Multiplayer battle: 5,000 XP / 1000 Gem \n";
                break;
            case "21":
                s = "- Score 10 stars for your clan in War Battles: 50 XP / 50 Gem \n" +
                        "- Score 150 stars for your clan in War Battles: 500 XP / 200 Gem \n" +
                        "- Score 1,000 stars for your clan in War Battles: 5000 XP / 1000 Gem \n";
                break;
            // No trailing newline after the last tier, the same as cases 1 and 18.
            case "22":
                s = "- Collect 800,000 Gold from the Treasury: 100 XP / 25 Gem \n" +
                        "- Collect 15,000,000 Gold from the Treasury: 500 XP / 100 Gem \n" +
                        "- Collect 100,000,000 Gold from the Treasury: 5000 XP / 500 Gem";
                break;
            // Case "23" has no statements of its own and falls through to "24", so both ids show
            // the same spell-donation list.
            case "23":
            case "24":
                s = "- Donate 100 spell storage worth of Spells: 20 XP / 20 Gem \n" +
                        "- Donate 2000 spell storage worth of Spells: 200 XP / 100 Gem \n" +
                        "- Donate 10000 spell storage worth of Spells: 2000 XP / 500 Gem \n";
                break;
            // The guides use a different layout from the reward lists. Section headings are in
            // capitals, such as FORMATION, WALKTHROUGH, PROS and CONS. Items are separated by "
            // \n\n", which leaves one blank line, and sections by " \n\n\n\n", which leaves three.
            // Bullets ("•") and step numbers ("1.") are typed into the text, because setText with
            // a String shows plain text with no list formatting.
            case "25":
                s = "• Release all the anger with Dragons! This is a powerful attack and it’s cool to see an enemy village with 12 dragons flying over it! Quite simple to do as well! Let’s see. \n\n\n\n" +
                        "FORMATION \n\n" +
                        "• All Dragons your Army Camp can take. \n\n" +
                        "• Lava Hound optional. \n\n" +
                        "• Ground troops optional. \n\n\n\n" +
                        "WALKTHROUGH \n\n" +
                        "1. If possible, kill the Queen before the attack. Don’t worry about the King because he can’t attack flying units. Killing Clan Troops is always recommended, but if you don’t, it’s ok. \n\n" +
                        "2. Release the Dragons, not all on the same spot, but at the same time and at the same side of the village. \n\n" +
                        "3. Release the Lava Hound, if you have one, to create a distraction for the Air Defenses. \n\n" +
                        "4. Release the Heroes. Other troops such as Wizards can be used, but don’t forget this is a Dragon attack!!! Don’t take a million Wizards with you… \n\n" +
                        "5. If you have ground troops you should look for bases with Air Defenses near the edges of the map. Maybe you can take them out with a couple of Wizards and Heroes. \n\n" +
                        "6. Release the Spells: Rage recommended. Heal works too. Freeze on the Inferno Towers are always great. You can use Lightning Spells to destroy Air Defenses, but we think it’s a better idea to use Rage Spell on the Dragons. \n\n" +
                        "7. WATCH IT BURN!!!! \n\n\n\n" +
                        "PROS \n\n" +
                        "• It’s a strong attack. Unless you are unlucky, you can 1 star on most villages. \n\n" +
                        "• Traps? Who cares, I have Dragons here! \n\n\n\n" +
                        "CONS \n\n" +
                        "• It costs a fortune! This attack is not self sustainable. \n\n" +
                        "• Unless you boost the Elixir Collectors you will eventually run out of it. \n\n" +
                        "• It will take hours to make an army… so get your Gems ready and boost the Barracks. \n\n" +
                        "• Watch out how the X-Bows are configured. If ground only, no problem! \n\n" +
                        "• They are strong, but they are too slow! I wish I could take 8 Rage Spells for these attacks… \n\n\n\n" +
                        "VEREDICT \n\n" +
                        "• This is definitely one of the coolest attacks to make. It’s fun and it’s awesome to watch the enemy village burn. \n\n" +
                        "• Lava Rounds are expensive and use a lot of space (30), but they are very strong and work really well distracting Air Defenses. If you want a strong attack and don’t want to save Dark Elixir, you can take one or two with you. \n\n" +
                        "• But unfortunately, Dragons are not the same as they used to be a year ago. They got really expensive, takes to long to make… and this attack is not as strong as a Golem attack.";
                // Each case ends with break because without it the next case's assignment would
                // overwrite s.
                break;
            // Same section layout as case 25, but two intro bullets come before FORMATION and the
            // guide ends with VEREDICT.
            case "26":
                s = "• This is an old attack formation, but when Supercell introduced upgradable Air Traps, it was over. Healers became a very easy target and very often they got killed in the first second of battle, making this attack very unreliable. \n\n" +
                        "• But everything changed again with the February/14 update. Now Healers no longer trigger Air Traps and are back on the game! \n\n\n\n" +
                        "FORMATION \n\n" +
                        "• +-20 Giants \n\n" +
                        "• 2-3 Healers \n\n" +
                        "• If you are farming: complete with archers. \n\n" +
                        "• If you are on Trophy push: complete with Wizards. \n\n\n\n" +
                        "WALKTHROUGH \n\n" +
                        "1. Look for Air Defenses. Attack the village in a way you can destroy Air Defenses really fast, or in a way you can avoid them for a long time. \n\n" +
                        "2. Release the Giants, and right after some time Wizards and/or Archers. \n\n" +
                        "3. If the Giants can destroy Air Defenses early in the battle, hold you Healers and use Healing Spell. \n\n" +
                        "4. Once the sky is clear, release the Healers. \n\n" +
                        "5. Use Jump or Rage spell to make the Giants job easier. \n\n" +
                        "6. Since Giants target defenses, hold some Wizards for a few seconds. Once the Giants destroyed some defenses, especially Mortars, release them. \n\n\n\n" +
                        "PROS \n\n" +
                        "• This is a fast and cheap attack to make. \n\n" +
                        "• Yes, it can be used on Champion League and if you are crazy enough to try, you can beat maxed villages with them! \n\n" +
                        "• It doesn’t use Dark Elixir! If you are saving for your Heroes and want a powerful attack, this is for you! \n\n\n\n" +
                        "CONS \n\n" +
                        "• If you are farming, this is not exactly the cheapest and fastest attack you can make. There are better alternatives to get resources faster without waiting so long. \n\n" +
                        "• If you are on Trophy Push, get ready for some big fails. This attack is kinda crazy, it’s fun, fast, but very unreliable! It’s impossible to really know how what will happen. \n\n\n\n" +
                        "VEREDICT \n\n" +
                        "• Finally we can use Healers again! We really missed them! \n\n" +
                        "• For famers, this attack takes a bit longer to prepare, but is much stronger! You can destroy most villages and steal tons of resources, something not possible using only cheap troops. \n\n" +
                        "• For Trophy push, this is a fast formation so it’s possible to make many attacks on the same day without gemming everything. It’s also a great alternative to save Dark Elixir!";
                break;
            // A BE CAREFUL section takes the place of PROS and CONS, and the walkthrough begins
            // with an unnumbered bullet before its numbered steps.
            case "27":
                s = "• GoHo is an hybrid attack, using Queen Walk + Golems + Hogs. GoLaLoon and this attack are the best ones to get 3 stars on TH9 and lower on Clan Wars. Very powerful and not so hard to learn. \n\n\n\n" +
                        "FORMATION \n\n" +
                        "• 1-2 Golems \n\n" +
                        "• Some Wall Breakers to clear the path to the Golem and Heroes \n\n" +
                        "• Some Wizards and Archers to help destroy Clan Castle troops and the buildings on the end \n\n" +
                        "• All Hogs you can take \n\n\n\n" +
                        "WALKTHROUGH \n\n" +
                        "• This attack is divided in 2 different parts. The Queen Walk with Golems and the Hog Ryder part. This attack if recommended only on TH9 and lower to get 3 stars. Although it’s possible to use this attack on TH10/11, I recommend other formations to those villages. \n\n" +
                        "1. Take Clan Troops out. Hogs do not attack Clan Castle troops and this is their biggest weakness, so it’s mandatory to kill them before you release the Hogs. If the CC is well placed and you can’t lure them with small troops, make sure to take them out with the Heroes on step 2. \n\n" +
                        "2. Release the Golem and Heroes on a single spot on the map. You can use Wall Breakers to open a path on village. You can also use one Jump spells to help them. If didn’t kill the Clan Castle troops yet, this is your last change. \n\n" +
                        "3. Wait for the Heroes to get close to the strong defenses. If they take out at least one X-Bow you did a great job. \n\n" +
                        "4. While the Golem or the Heroes are still alive, release the Hogs. Spread them on one side of the village. Don’t release all of them on the same place because 2 giant bombs can kill them. Use Healing spell on them \n\n" +
                        "5. While the Heroes will take the heat from the defenses, the Hogs will destroy all defense buildings. \n\n" +
                        "6. Be careful with the time. It’s very common to run out of time, so always save some Wizards or Archers to the end and release them where the Hogs already took out the defenses. \n\n" +
                        "7. If you did everything right, you will get 3 stars on any vTH8 or 9. \n\n\n\n" +
                        "BE CAREFUL \n\n" +
                        "• You MUST kill the Clan Castle troops before you release the Hog Riders. If you don’t, you WILL LOSE. Hog Riders do not attack Clan Troops so the troops will chase and kill them with no mercy. Killing the Heroes is highly recommended as well. \n\n" +
                        "• Giant Bombs now make 1.5x damage on Hog Riders so try to avoid them. This is a true nightmare to Hog fans. 2 Giant Bombs together will kill your hogs. \n\n" +
                        "• Dark Elixir cost: it can cost up to 2k, so it’s very likely you will not have enough left to upgrade your Heroes while attacking with them on the multiplayer. \n\n" +
                        "• Watch out for the timer: if you take too long to kill the Clan Troops you might run out of time on the end and will not be able to get 100%. \n\n" +
                        "• Look for the “defenseless ring” bases, such as the Donut or Square base. Since Hogs will target defenses, after destroying one they will target the next closest defense. Considering this many players are setting up their village with a defenseless ring and placing the Inferno Towers and X-Bows inside. \n\n" +
                        "• What does that mean? This means that the Hog Riders will only enter in the “defenseless ring” after destroying all other defenses, which is very unlikely that they will make because they will not survive an entire attack taking heat from Inferno Towers and X-Bows. \n\n\n\n" +
                        "VEREDICT \n\n" +
                        "• GoHo and GoLaLoon are the best attacks to TH8 and TH9 on Clan Wars. \n\n" +
                        "• If you want to be a great player, you must know how to use this formations. Your Clan mates will love you.";
                break;
            // Opens with two plain paragraphs that have no bullet, then adds BALLOON BEFORE LAVAS
            // and SPELLS sections. Several of its later paragraphs are word for word the same as
            // in case 32.
            case "28":
                s = "This is a 2 step attack: Heroes + Golem, and a regular Lavaloonion. It’s highly recommended to first learn how to use the Lava + Balloon attack, and later improve it with Golems + Heroes. \n\n" +
                        "This attack is one of the most powerful attacks on the game. If you do everything right, you can get 3 stars on most villages. But well, it’s a very complicated attack and you will always make a mistake… but you can easily get 2 stars on any village, including TH10 and TH11. \n\n\n\n" +
                        "FORMATION \n\n" +
                        "• 1-2 Golems \n\n" +
                        "• 2-3 Lavas \n\n" +
                        "• Complete your Army Camp with Balloons and some Minions if you want. \n\n\n\n" +
                        "WALKTHROUGH \n\n" +
                        "1. Start the attack with the Golem + Heroes. Since you will give an air attack later, try to take at least one Air Defenses out. This is your main goal on this step! \n\n" +
                        "2. Wait for the Heroes do their job, but before they die go the next step. \n\n" +
                        "3. Release the Balloons on 1 side of the map. \n\n" +
                        "4. Release the Lavas so they can go straight to 2 Air Defenses. \n\n" +
                        "5. If you are taking Minions with you, wait for the Balloons to clear traps before releasing them. \n\n\n\n" +
                        "BALLOON BEFORE LAVAS \n\n" +
                        "• If you are wondering why the Balloons should go first, it’s because they are slower than Lavas. Once the Balloons are about to reach the range of the Air Defenses, release the Lavas to work as a meat shield. \n\n\n\n" +
                        "SPELLS \n\n" +
                        "• It really depends on what you like. You can use Freeze on Infernos and Air Defenses and/or use Rage/Haste on the Balloons. They are a very slow troop, so Haste is a good idea and works great. \n\n\n\n" +
                        "BE CAREFUL \n\n" +
                        "• Watch out for Clan Castle troops. Dragons can definitely ruin your attack, and Wizards can give you a hard time. \n\n" +
                        "• Balloons are not capable to attack air troops!!! If Dragon or Minion comes out from the Clan Castle, they can easily destroy all your Balloons. \n\n" +
                        "• Watch out for the X-Bows. If they are aimed for air you might will have a hard time, but you can still beat them. On Clan Wars, villages with ground X-Bow ask begging for be destroyed by this attack. \n\n" +
                        "• Minions don’t fear Air Defenses, they fear Wizard Towers! They can kill all Minions in seconds due to splash damage. That’s one of the reasons Balloons must be released first. \n\n\n\n" +
                        "VEREDICT \n\n" +
                        "• This is a very hard attack, but amazing. This is a very fun attack to learn, and with patience you can learn to do it right. \n\n" +
                        "• This attack can even get 2 stars on any village, and even 3 stars if you make the perfect attack. \n\n" +
                        "• Be patient, study the village before your attack and look for the Air Defenses.";
                break;
            // The walkthrough starts with a bullet pointing to related attacks and then numbers
            // six steps, followed by PROS, CONS and VEREDICT as in case 25.
            case "29":
                s = "• If you know Gowiwipe, you must try this. \n\n" +
                        "• This is a simple, easy, slow, but powerful heavy attack. 5 Golems, some Wizards, and that’s it. \n\n\n\n" +
                        "FORMATION \n\n" +
                        "• 5 Golems. \n\n" +
                        "• 10-20 Wizards. \n\n" +
                        "• Some Wall Breakers. \n\n\n\n" +
                        "WALKTHROUGH \n\n" +
                        "• Similar to Gowiwi/Gowipe: \n\n" +
                        "1. It’s always recommended to kill the Clan Troops, but if you can’t the Golems are tough and will survive. \n\n" +
                        "2. If the walls are exposed, it’s a great idea the break them with Wall Breakers before the actual attack. You can use barbarian as a distraction. If this is done right, when you actually start you attack with Golems the village will be already “opened” ready to be destroyed. \n\n" +
                        "3. Release the Golems on the same side of the map but on different places. Never release all of them on the same spot. Great attacks usually invade the village in 2 or 3 different places, so release 1 or 2 Golems on each place you want to invade the enemy village. If you release all Golems together on the same place they can get “lost” and not target the defense you have planned. This can be fatal to your attack. By releasing them separated even if 1 goes to the wrong direction, the other ones can save your attack. \n\n" +
                        "4. When they reach the walls release Wall Breakers to make their job easier. If you are taking 2 Jumps with, you can use it on the first layer of wall as well. \n\n" +
                        "5. Release all troops and Heroes. \n\n" +
                        "6. Use Freeze Spell on the Inferno Towers and Rage on the troops. Our spell recommendation: 1-2 Rages, 1-2 Freezes, 2-3 Jump or 4 Earthquakes + 1 Jump. \n\n\n\n" +
                        "PROS \n\n" +
                        "• They can beat any village. \n\n" +
                        "• It doesn’t matter how the X-Bows or how the Inferno Towers are configured: multiple targets, single targets, solo, air/solo. It doesn’t matter, you can crash any village. \n\n" +
                        "• When the Inferno Tower is on multiple targets, it can attack 5 targets at the same time. Since you gave 5 Golems and they have HUGE HP, you don’t have to worry about them! All your Wizards will be safe. If the Inferno is on Single Target, it will take a looong time to kill all Golems and Golemites. \n\n\n\n" +
                        "CONS \n\n" +
                        "• This is a strong attack, but it will lack fire power. Golems have great HP, but low Damage, so you will need strong Heroes and high level Wizards otherwise you won’t be able to destroy the defenses. \n\n" +
                        "• If you lose your Wizards to a Giant Bomb, or if your Heroes go the wrong direction you will be in trouble since Golems have low damage. They always need backup to help destroying the defenses. \n\n\n\n" +
                        "VEREDICT \n\n" +
                        "• With this attack you can beat any village on the game, but some people might prefer the regular Gowiwi/Gowipe. \n\n" +
                        "• Yes, we are Golem fans, so we have lots of fun on this slow and powerful attack. You can also mix Gowipe and Golem x5, it’s interesting. Take 4 Golems, Wizards and a couple of witches. Every attack with Golem is possible to beat any village. Try all formations and find out how you prefer!";
                break;
            // The longest guide here, with ABOUT VALKYRIES and HOGS sections added to the usual
            // ones. tvContent receives it as one string, so its whole length goes to the view at
            // once.
            case "30":
                s = "• Yes, Valkyries finally are usable, making GoWiVa is one of the most powerful, popular and easier attacks on the game!!! Let’s find out all about this attack! \n\n\n\n" +
                        "FORMATION \n\n" +
                        "• 2-3 Golems (you can use a single Golem, but I recommend 2) \n\n" +
                        "• 10-20 Valkyries \n\n" +
                        "• Some Wall Breakers \n\n" +
                        "• Complete with Wizards \n\n\n\n" +
                        "ABOUT VALKYRIES \n\n" +
                        "• Valkyries are a very fast and strong troop right now and it is totally worth upgrading her to the max level. If you don’t have maxed Valks yet, what are you waiting for? \n\n" +
                        "• They are a crazy mix of attacking troops with Golems. Why? Because they will lead the attack running in front of the other troops clearing the way. \n\n" +
                        "• This is dangerous but also great. They don’t have a crazy amount of HPs as Golems, so they will die faster, but they do a lot of splash damage really fast. They are great with the Rage spell, clearing the defenses in a way never seen before on the game. \n\n" +
                        "• This is why the mix of Golem + Valks is so great. They will lead the attack, but while Golems distract the defenses the Valks will make a huge destruction really fast. Behind them, Wizards and the Heroes complete the attack without taking any damage. \n\n" +
                        "• Even tough they lead the attack as Golems do, they have a HUGE advantage: they do not target defenses only. This might not sound as a good thing, but in fact this is a huge advantage since the game is plagued with “Donut” bases. You don’t have to worry about losing them by following a defense trail and going around the village, they will always go straight to the center of the village as long as you don’t make anything really wrong. \n\n\n\n" +
                        "WALKTHROUGH \n\n" +
                        "• If you know the regular GoWiPe/GoWiWi, you will easily learn this attack because it is, in fact, easier than regular Golem attacks. \n\n" +
                        "• The main reason for this attack being easier is because you don’t have to worry about the Donut bases/Defense trails. Valks will go straight to the center of the village, even with a defenseless ring on it. \n\n" +
                        "• On a regular Golem attack on a Donut Base, you must enter the village in 3 different locations to prevent the Golems to go around (there is a complete tutorial on the Strategy Guide). With Valks all you have to worry is to create a clean path to the core of the village with Earthquake and Jump Spells. \n\n" +
                        "• Even tough it is still recommended to enter on 2 different locations, it is possible to break into a single place. So the step by step is actually very simple: \n\n" +
                        "1. Create a clear path to the center of the village. You can use Wall Breakers on the first layer of walls and Earthquake/Jump on the other ones. Even tough it’s recommended, you can break the wall in only a single place to funnel the Valks inside. \n\n" +
                        "2. Release the Golems first. They will distract the defenses. \n\n" +
                        "3. Release Wizards to destroy the buildings outside the walls. This will prevent the Heroes to get distracted and circle the village. Once this is done, release the Heroes. \n\n" +
                        "4. Once the Golems are inside the first layer of the village, release all Valkyries. Funneling is not a big problem for them. In fact, they work great in groups. \n\n" +
                        "5. Spells: use Rage on the Valks. They are SUPER fast and take out strong buildings in seconds, even the Eagle and Town Hall. You can use 1 Freeze on Infernos as always, but don’t waste space taking more than 1 Freeze. Healing works great, but I personally love to see Valks + Rage. On lower Town Hall level attacks the Healing Spell is recommended. \n\n\n\n" +
                        "HOGS \n\n" +
                        "• If you want to take this attack to the next level you can transform this into a GoWiVaHo! \n\n" +
                        "• This formation makes this attack a 2-step attack similar to the GoHo: first make the GoWiVa attack and when the troops reached the center of the village, distracting the most powerful defenses, you can release the Hogs to quickly take out the surrounding defenses. Remember, Hogs love Healing spell. \n\n" +
                        "• That’s the same principle of the GoHo attack, but with the addition of the valkyries on the first step. \n\n" +
                        "• This is an advance technique that requires some skills and training, but it is highly recommended to Clan Wars, when you have time to plan your attack and want 3 stars. \n\n" +
                        "• Even tough this can be used and works really well on high level players, just as the GoHo attack, this is a more popular formation on Town Hall 8, 9 and 10.";
                break;
            // Adds a SPELLS section with one bullet per spell type. The text also contains emoji
            // characters, which are passed to the view unchanged like the rest of the string.
            case "31":
                s = "• In our opinion, the best troop combination available on the game. They are not as easy to master as Balloons and Dragons so you will need to practice a little bit to learn how to do it right, but this is definitely a powerful troop combination and every Clasher must know how to do it right. \n\n" +
                        "• If you don’t make any mistakes you can get 2 stars against ANY village on the game, no matter how great it is. This attack can be GoWiWi (Golem + Wizard + Witch), GoWiPe (Golem + Wizard + P.E.K.K.A) or even GoWiWiPe (Golem + Wizard + Witch + P.E.K.K.A). \n\n" +
                        "• Now with the new P.E.K.K.A level 5 the GoWiPe attack is getting more popular and some users are replacing Witches or even a Golem by a P.E.K.K.A or two, but the main idea remain the same: release Golems to distract the defenses, Wizards to destroy everything and Witches behind them to make Skeletons and give the defense a hard time. \n\n\n\n" +
                        "FORMATION \n\n" +
                        "• 2-5 Golems. \n\n" +
                        "• 10-20 Wizards. \n\n" +
                        "• 6-15 Wall Breakers. \n\n" +
                        "• 2-6 Witches. \n\n" +
                        "• 3-5 Barbarians / Archers (to look for Traps and take Clan Troops out of the Clan Castle). \n\n" +
                        "• If you like P.E.K.K.As you can add them by replacing some Wizards or Witches. \n\n\n\n" +
                        "WALKTHROUGH \n\n" +
                        "1. It’s always recommended to kill the Clan Troops, but if you can’t the Golems are tough and will survive. \n\n" +
                        "2. If the walls are exposed, it’s a great idea the break them with Wall Breakers before the actual attack. You can use barbarian as a distraction. If this is done right, when you actually start you attack with Golems the village will be already “opened” ready to be destroyed. \n\n" +
                        "3. Release 2 or 3 Golems on the same side of the map but on different places. Never release all 3 on the same spot. Great attacks usually invade the village in 2 or 3 different places, so release 1 or 2 Golems on each place you want to invade the enemy village. If you release all Golems together on the same place they can get “lost” and not target the defense you have planned. This can be fatal to your attack. By releasing them separated even if 1 goes to the wrong direction, the other ones can save your attack. \n\n" +
                        "4. When they reach the walls release Wall Breakers to make their job easier. \n\n" +
                        "5. Release all troops and Heroes, but save some Wiz to the end. Quickly releasing all Wiz make your attack vulnerable to a Giant Bomb or a Mortars. \n\n" +
                        "6. P.E.K.K.A: you can release them with the Golems or later with the Wizards, is up to you. We are not fans of P.E.K.K.As because they are not so smart and very often they don’t go the direction you want. For this reason, we recommend to wait a bit to release so you can direct their attack. Destroy all buildings that can create a distraction first, and only when the path is clear to the Town Hall, release the P.E.K.K.As. If you release on the beginning with Golems there is a big chance they will circle the base and die. Unfortunately they are not very smart. The King has the same issue, so be careful. \n\n" +
                        "7. Use Freeze Spell on the Inferno Towers and Rage on the troops. Our spell recommendation: 1-2 Rages, 1-2 Freezes, 2-3 Jump or 4 Earthquakes + 1 Jump. \n\n\n\n" +
                        "SPELLS \n\n" +
                        "• FREEZE: Always on Infernos. This is the most important spell for this formation. If Single Target, wait and release when it targets a strong troop (Heroes, P.E.K.K.A.s and Golems). Don’t worry about the Wizards. If Multi Target: as soon as it starts to attack your troops. In seconds the Inferno Tower can burn all your Wizards, so be very careful to release the second Freeze as soon as the first is over. \n\n" +
                        "• RAGE: If you have only one, wait for the troops to get close to the Inferno Towers and Town Hall. If you have more than one, release anywhere close to the defenses. \n\n" +
                        "• JUMP: Very useful to direct the troops to the Town Hall. We are taking one with us every time. Release it close to the Town Hall, creating a clean path to it. The first wall layer you can still break with Wall Breakers, so save the spell for the 2nd and 3rd layer. \n\n" +
                        "• LIGHT: You can use to kill the Clan Troops. Recommended to beginners that are still afraid of them. 🙂 If you are a Pro, just get over it and face with your level 40 Heroes. 🙂 \n\n" +
                        "• EARTHQUAKE: Very important to this formation. 4 spells can break any wall of any level, so it’s a good choice to open a huge hole on the village. \n\n" +
                        "• HEAL: Not very useful on the GOWIWIPE formation. Not recommended. \n\n\n\n" +
                        "PROS \n\n" +
                        "• They can beat any village, no matter how great it is. \n\n" +
                        "• It doesn’t matter how the X-Bows or how the Inferno Towers are configured: multiple targets, single targets, solo, air/solo. It doesn’t matter, you can crash any village. \n\n\n\n" +
                        "CONS \n\n" +
                        "• It takes a loooong time to get the army ready and you will probably damage your Heroes in all battles. Unless you want to wait 2 hours you will have to boost the Heroes, Spell Factory and some Barracks. \n\n" +
                        "• Watch for the Inferno Towers. If they are on single mode, it’s strongly recommended to attack using Witches instead of PEKKAs and Wizards. \n\n" +
                        "• It’s not exactly a cheap attack so be careful or you might";
                // Ends the last long guide before case 32. As with the others, control goes
                // straight to setText below.
                break;
            // Its BALLOON FIRST, SPELLS and CONS paragraphs repeat case 28's text word for word as
            // separate literals, so editing one guide does not change the other.
            case "32":
                s = "• This attack consists in a regular Balloon + Minions attack with the help of Lava Hounds. \n\n\n\n" +
                        "FORMATION \n\n" +
                        "• 2-3 Lavas \n\n" +
                        "• Complete your Army Camp with Balloons and Minions. \n\n\n\n" +
                        "WALKTHROUGH \n\n" +
                        "• Not so difficult to explain, but it will take some time to make it right: \n\n" +
                        "1. Release the Balloons on 1 side of the map. \n\n" +
                        "2. Release the Lavas so they can go straight to 2 Air Defenses. \n\n" +
                        "3. If you are taking Minions with you, wait for the Balloons to clear traps before releasing them. \n\n\n\n" +
                        "BALLOON FIRST \n\n" +
                        "• If you are wondering why the Balloons should go first, it’s because they are slower than Lavas. Once the Balloons are about to reach the range of the Air Defenses, release the Lavas to work as a meat shield. \n\n\n\n" +
                        "SPELLS \n\n" +
                        "• It really depends on what you like. You can use Freeze on Infernos and Air Defenses and/or use Rage/Haste on the Balloons. They are a very slow troop, so Haste is a good idea and works great. \n\n\n\n" +
                        "PROS \n\n" +
                        "• If you make it right, it’s really easy to get 2 stars or 3 even 3 on weaker villages. Excellent for Clan Wars! \n\n" +
                        "• You don’t need to be a high level player to use this attack. Town Hall 9, with Balloons level 6 and Lava level 2 can make awesome attacks with this formation. \n\n\n\n" +
                        "CONS \n\n" +
                        "• Watch out for Clan Castle troops. Dragons can definitely ruin your attack, and Wizards can give you a hard time. \n\n" +
                        "• Balloons are not capable to attack air troops!!! If Dragon or Minion comes out from the Clan Castle, they can easily destroy all your Balloons. \n\n" +
                        "• Watch out for the X-Bows. If they are aimed for air you might will have a hard time, but you can still beat them. On Clan Wars, villages with ground X-Bow ask begging for be destroyed by this attack. \n\n" +
                        "• Minions don’t fear Air Defenses, they fear Wizard Towers! They can kill all Minions in seconds due to splash damage. That’s one of the reasons Balloons must be released first. \n\n\n\n" +
                        "VEREDICT \n\n" +
                        "• This attack right now is so powerful that many people have been complaining it’s a bit unfair. \n\n" +
                        "• This attack can even get 2 stars on any village, and even 3 stars if you make the perfect attack. \n\n" +
                        "• Every one should try. It’s not easy to learn and you will fail many times before you manage to make it right. \n\n" +
                        "• Be patient, study the village before your attack and look for the Air Defenses.";
                // The last case has a break as well, so control leaves the switch here; with no
                // default branch, unmatched ids also arrive at setText with s still empty.
                break;
        }
        // Runs once after the switch. For an id with no case, s is still "", so the body is empty
        // while the title taken from content still shows.
        tvContent.setText(s);
    }
}
