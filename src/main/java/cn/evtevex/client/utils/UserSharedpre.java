/*
 * Persists a User's profile fields in the private preferences file UserExtInfo and rebuilds a User
 * from them. save and get must use the same SP_ keys, and the presence of SP_ID is what marks a
 * stored user.
 */
package cn.evtevex.client.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.evtevex.client.bean.User;

/*保存用户信息到sharePreference*/
public class UserSharedpre {
    private SharedPreferences mSp;

    public UserSharedpre(Context context) {
        mSp = context.getSharedPreferences("UserExtInfo", Context.MODE_PRIVATE);

    }

    public void save(User loginBeanData) {

        SharedPreferences.Editor editor = mSp.edit();
        // Editor.putString with a null value acts like remove, so null fields are dropped from the
        // file and read back as null.
        editor.putString("SP_AVATAR_URL", loginBeanData.getAvatarUrl());
        editor.putString("SP_CHANNEL", loginBeanData.getChannel());
        editor.putInt("SP_CITY_ID", loginBeanData.getCityId());
        editor.putInt("SP_FOCUS_STATUS", loginBeanData.getFocusStatus());
        editor.putInt("SP_GENDER", loginBeanData.getGender());
        editor.putInt("SP_ID", loginBeanData.getId());
        editor.putString("SP_IP_ADDRESS", loginBeanData.getIpAddress());
        editor.putString("SP_LANG", loginBeanData.getLang());
        editor.putString("SP_MICROBLOG", loginBeanData.getMicroblog());
        editor.putString("SP_NAME", loginBeanData.getName());
        editor.putString("SP_NICK_NAME", loginBeanData.getNickName());
        editor.putString("SP_OPEN_ID", loginBeanData.getOpenId());
        // The password is never written: any earlier SP_PASSWORD is removed, so get later reads
        // null for it.
        editor.remove("SP_PASSWORD");
        editor.putString("SP_PHONE", loginBeanData.getPhone());
        editor.putString("SP_QQ", loginBeanData.getQq());
        editor.putInt("SP_STATUS", loginBeanData.getStatus());
        editor.putString("SP_USER_NAME", loginBeanData.getUsername());
        // commit writes synchronously on the calling thread and applies all the puts and the
        // removal together.
        editor.commit();
    }
    public  User  get(){
        User userExtInfo = null;
        // Without SP_ID the method returns null instead of a User; this check is needed because
        // missing ints read as 0, which cannot be told apart from a stored zero.
        if (!mSp.contains("SP_ID")){
            return userExtInfo;
        }else{
            userExtInfo=new User();
            userExtInfo.setAvatarUrl(getString("SP_AVATAR_URL"));
            userExtInfo.setChannel(getString("SP_CHANNEL"));
            userExtInfo.setCityId(getInt("SP_CITY_ID"));
            userExtInfo.setFocusStatus(getInt("SP_FOCUS_STATUS"));
            userExtInfo.setGender(getInt("SP_GENDER"));
            userExtInfo.setId(getInt("SP_ID"));
            userExtInfo.setIpAddress(getString("SP_IP_ADDRESS"));
            userExtInfo.setLang(getString("SP_LANG"));
            userExtInfo.setMicroblog(getString("SP_MICROBLOG"));
            userExtInfo.setName(getString("SP_NAME"));
            userExtInfo.setNickName(getString("SP_NICK_NAME"));
            userExtInfo.setOpenId(getString("SP_OPEN_ID"));
            userExtInfo.setPassword(getString("SP_PASSWORD"));
            userExtInfo.setPhone(getString("SP_PHONE"));
            userExtInfo.setQq(getString("SP_QQ"));
            userExtInfo.setStatus(getInt("SP_STATUS"));
            userExtInfo.setUsername(getString("SP_USER_NAME"));
            return userExtInfo;
        }


    }
    /**
     * Missing string keys read as null, while getLong and getInt return 0 for missing keys.
     */
    public String getString(String key) {

        return mSp.getString(key, null);
    }
    public long getLong(String key) {

        return mSp.getLong(key, 0);
    }
    public int getInt(String key){
        return mSp.getInt(key,0);
    }



}
