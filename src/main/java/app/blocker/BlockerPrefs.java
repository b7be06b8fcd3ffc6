/*
 * Stores lock-screen display settings in one private SharedPreferences file, with getter and
 * setter methods that match up through the key string each one uses. The context, prefs and editor
 * fields are static, so every instance uses whatever the most recent constructor call supplied,
 * and any method called before the first construction fails on the null context. Most methods
 * fetch the file again before each read or write. Most setters create their own editor and call
 * apply(), but setInterAdCounter and setSensorLocked write through the static editor made in the
 * constructor. Getters return a fixed default for each key when nothing is stored.
 */
package app.blocker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class BlockerPrefs {

    /**
     * Shared by all instances, and each constructor call replaces it. Every fetch of the file
     * below goes through this context.
     */
    @SuppressLint({"StaticFieldLeak", "CommitPrefEdits"})
    public static Context context;
    /**
     * Reassigned on nearly every call. getInterAdCounter reads through it without fetching again,
     * so it depends on an earlier call having set it.
     */
    public static SharedPreferences prefs;
    /**
     * Created once per constructor call and reused only by setInterAdCounter and setSensorLocked.
     */
    public static SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public BlockerPrefs(Context context1) {
        // Replaces the static context for existing instances too, not just this one.
        context = context1;
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Stored under "login". Returns true when nothing has been written yet.
     */
    public boolean isSingleTapEnabled(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("login", true);
    }

    public void setSingleTapEnabled(boolean value){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        // This local editor shadows the static one, so this write never goes through the shared
        // editor.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("login", value);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getter called next already sees the new value.
        editor.apply();
    }
    /**
     * Shares the key "u_id" with getClockColor, which returns -1 until this method has stored a
     * value.
     */
    public void setClockColor(int value){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("u_id", value);
        editor.apply();
    }
    /**
     * Returns 1 when "charg_optios" is absent. No method in this class writes that key.
     */
    public int getChargOption(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getInt("charg_optios", 1);
    }

    /**
     * Defaults to 50. As with getChargOption, no method in this class writes this key.
     */
    public int getBatteryLevel(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getInt("battery_level", 50);
    }

    public int getClockColor(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getInt("u_id", -1);
    }

    public void setChargingStatus(boolean value){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("charging_status", value);
        editor.apply();
    }

    /**
     * The primitive value from getBoolean is boxed, so the result is never null.
     */
    public Boolean getChargingStatus(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("charging_status", false);
    }

    /**
     * Passing null throws NullPointerException when the Boolean is unboxed for putBoolean.
     */
    public void setBatteryMode(Boolean value){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("u_batt_mode", value);
        editor.apply();
    }

    /**
     * Uses the key "u_organid", which isBatteryShown reads back with a default of true.
     */
    public void setBatteryShown(Boolean value){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("u_organid", value);
        editor.apply();
    }


    public boolean isBatteryMode(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("u_batt_mode", false);
    }

    public boolean isBatteryShown(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("u_organid", true);
    }

    /**
     * getLockerShown reads this back under "u_msgcode", with a default of false.
     */
    public void setLockerShown(boolean value){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("u_msgcode", value);
        editor.apply();
    }
    public void setMemoFont(boolean value){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("memo_id", value);
        editor.apply();
    }
    /**
     * getClockVariant reads "totalsendsms" back, returning 0 when nothing is stored.
     */
    public void setClockVariant(int value){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("totalsendsms", value);
        editor.apply();
    }
    /**
     * Paired with getAodEnabled, which returns true until false is stored here.
     */
    public void setAodEnabled(Boolean value){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("tddownloadsms", value);
        editor.apply();
    }
    public void setNotificationsShown(Boolean value){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("tdsendsms", value);
        editor.apply();
    }


    public void setMemoText(String text){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Putting null removes the key, after which getMemoText returns "write memo text".
        editor.putString("u_code", text);
        editor.apply();
    }
    /**
     * Paired with getClockType through "lastmsgid", with a default of 0.
     */
    public void setClockType(int value){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("lastmsgid", value);
        editor.apply();
    }
    /**
     * Paired with getDoubleTapEnabled, which defaults to true.
     */
    public void setDoubleTapEnabled(Boolean value){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("duhuralarm", value);
        editor.apply();
    }

    /**
     * No getter in this class reads "ishaalarm".
     */
    public void setCallActive(boolean value){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ishaalarm", value);
        editor.apply();
    }
    /**
     * getPictureClockEnabled reads this back through "charg_service", with a default of false.
     */
    public void setPictureClockEnabled(Boolean value){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("charg_service", value);
        editor.apply();
    }
    /**
     * getFlingEnabled reads this back through "duhurtime", with a default of false.
     */
    public void setFlingEnabled(boolean value){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("duhurtime", value);
        editor.apply();
    }
    /**
     * isLocked returns true until false is stored here, so with no stored value the state reads as
     * locked.
     */
    public void setLocked(boolean value){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("islocked", value);
        editor.apply();
    }
    /**
     * Writes through the static editor and uses commit(), which blocks until the disk write
     * finishes. The boolean that commit() returns is ignored.
     */
    public void setInterAdCounter(int value){
        editor.putInt("InterAdCounter", value);
        editor.commit();
    }
    public void setMusicControl(Boolean value){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("music_control", value);
        editor.apply();
    }

    public int getClockVariant(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getInt("totalsendsms", 0);
    }
    public Boolean getAodEnabled(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("tddownloadsms", true);
    }
    /**
     * Defaults to 30. Nothing in this class writes "asrtime".
     */
    public int getMemoTextSize(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getInt("asrtime", 30);
    }
    public String getMemoText(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getString("u_code", "write memo text");
    }
    public int getClockType(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getInt("lastmsgid", 0);
    }
    public Boolean getDoubleTapEnabled(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("duhuralarm", true);
    }
    /**
     * Reads the static prefs as last assigned instead of fetching again. It points at the same
     * file once the constructor or any other method has run.
     */
    public int getInterAdCounter(){
        return prefs.getInt("InterAdCounter", 0);
    }
    public Boolean getFlingEnabled(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("duhurtime", false);
    }
    public Boolean getLockerShown(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("u_msgcode", false);
    }
    public Boolean getMemoFont(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("memo_id", true);
    }
    public Boolean getNotificationsShown(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("tdsendsms", false);
    }
    public Boolean getPictureClockEnabled(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("charg_service", false);
    }
    /**
     * Returns "no" when no path is stored. Nothing in this class writes "image_path".
     */
    public String getImagePath(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getString("image_path", "no");
    }
    public boolean isLocked(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("islocked", true);
    }
    /**
     * This flag and getIntersCancel's both default to true, and nothing in this class writes
     * either of them.
     */
    public Boolean getIntersApply(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("setIntersApply", true);
    }
    public Boolean getIntersCancel(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("setIntersCancel", true);
    }
    public Boolean getMusicControl(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("music_control", false);
    }
    /**
     * The freshly fetched prefs take no part in the write. The put goes through the static editor
     * from the constructor, then apply() writes it asynchronously. No getter in this class reads
     * "setsensorlocked".
     */
    public void setSensorLocked(boolean value) {
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        editor.putBoolean("setsensorlocked", value);
        editor.apply();
    }

    /**
     * Defaults to false. Nothing in this class sets "isPurchased".
     */
    public Boolean isPurchased() {
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("isPurchased", false);
    }

}
