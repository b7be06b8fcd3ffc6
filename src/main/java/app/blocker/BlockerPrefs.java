package app.blocker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * All values live in the "BlockerPrefrences" file. The fields are static, so every instance shares
 * the context, prefs and editor from the most recent constructor call.
 */
public class BlockerPrefs {

    @SuppressLint({"StaticFieldLeak", "CommitPrefEdits"})
    public static Context context;
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public BlockerPrefs(Context context1) {
        context = context1;
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        // Shared editor, used only by setInterAdCounter and setSensorLocked. Changes left on it
        // are written by whichever of those two commits or applies next.
        editor = prefs.edit();
    }

    public boolean isLogin(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        // An absent key reads as logged in.
        return prefs.getBoolean("login", true);
    }

    public void setLogin(boolean text){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        // A fresh local editor shadows the shared one, so this write neither sends nor disturbs
        // changes pending there. apply updates memory at once and writes to disk in the
        // background.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("login", text);
        editor.apply();
    }
    public void setUserId(int text){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("u_id", text);
        editor.apply();
    }
    /**
     * No setter in this class writes this key, battery_level, asrtime, image_path, setIntersApply,
     * setIntersCancel or isPurchased. Absent entries return the defaults shown.
     */
    public int getChargOption(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getInt("charg_optios", 1);
    }

    public int getBatteryLevel(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getInt("battery_level", 50);
    }

    public int getUserId(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        // -1 marks an unset user id.
        return prefs.getInt("u_id", -1);
    }

    public void setChargingStatus(boolean text){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("charging_status", text);
        editor.apply();
    }

    /**
     * Boxed from a primitive, so the Boolean getters never return null.
     */
    public Boolean getChargingStatus(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("charging_status", false);
    }

    /**
     * The Boolean is unboxed for putBoolean, so null throws NullPointerException; the same holds
     * for the other Boolean setters.
     */
    public void setBatteryMode(Boolean text){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("u_batt_mode", text);
        editor.apply();
    }

    public void setOrganId(Boolean text){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("u_organid", text);
        editor.apply();
    }


    public boolean isBatteryMode(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("u_batt_mode", false);
    }

    public boolean isOrganEnabled(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        // Defaults to true, as do memo_id, duhuralarm, tddownloadsms and both Inters flags.
        return prefs.getBoolean("u_organid", true);
    }

    public void setUserMsgCode(boolean text){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("u_msgcode", text);
        editor.apply();
    }
    public void setMemoId(boolean text){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("memo_id", text);
        editor.apply();
    }
    public void setTotalSendSms(int text){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("totalsendsms", text);
        editor.apply();
    }
    public void setTdDownloadSms(Boolean text){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("tddownloadsms", text);
        editor.apply();
    }
    public void setTdSendSms(Boolean text){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("tdsendsms", text);
        editor.apply();
    }


    public void setUserCode(String text){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Putting null removes the key, after which getUserCode returns "write memo text".
        editor.putString("u_code", text);
        editor.apply();
    }
    public void setLastMsgId(int text){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("lastmsgid", text);
        editor.apply();
    }
    public void setDuhurAlarm(Boolean text){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("duhuralarm", text);
        editor.apply();
    }

    public void setHaAlarm(boolean text){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ishaalarm", text);
        editor.apply();
    }
    public void setChargService(Boolean text){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("charg_service", text);
        editor.apply();
    }
    public void setDuhurTime(boolean text){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("duhurtime", text);
        editor.apply();
    }
    public void setLocked(boolean text){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("islocked", text);
        editor.apply();
    }
    public void setInterAdCounter(int text){
        // commit writes synchronously on the calling thread; its boolean result is ignored.
        editor.putInt("InterAdCounter", text);
        editor.commit();
    }
    public void setMusicControl(Boolean text){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("music_control", text);
        editor.apply();
    }

    public int getTotalSendSms(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getInt("totalsendsms", 0);
    }
    public Boolean getTdDownloadSms(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("tddownloadsms", true);
    }
    public int getAsrTime(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getInt("asrtime", 30);
    }
    public String getUserCode(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getString("u_code", "write memo text");
    }
    public int getLastMsgId(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getInt("lastmsgid", 0);
    }
    public Boolean getDuhurAlarm(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("duhuralarm", true);
    }
    public int getInterAdCounter(){
        // Reads the static prefs as last assigned, without reopening the file.
        return prefs.getInt("InterAdCounter", 0);
    }
    public Boolean getDuhurTime(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("duhurtime", false);
    }
    public Boolean getUserMsgCode(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("u_msgcode", false);
    }
    public Boolean getMemoId(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("memo_id", true);
    }
    public Boolean getTdSendSms(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("tdsendsms", false);
    }
    public Boolean getChargService(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("charg_service", false);
    }
    public String getImagePath(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        // Returns "no", not null, when no path is stored.
        return prefs.getString("image_path", "no");
    }
    public boolean isLocked(){
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        // An unset value reads as locked.
        return prefs.getBoolean("islocked", true);
    }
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
    public void setSensorLocked(boolean value) {
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        // Uses the shared editor, not a fresh one, so any change still pending on it is applied
        // too.
        editor.putBoolean("setsensorlocked", value);
        editor.apply();
    }

    public Boolean isPurchased() {
        prefs =  context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("isPurchased", false);
    }

}
