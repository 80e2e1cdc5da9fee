/*
 * Sends a cd_key and user id to the configured CD key server and turns a verified reply into
 * products. requestConvert signs the request fields and posts them through RequestUtils. On a
 * reply it checks errno, then a signature over the returned code, before converting the data array
 * into ConvertSuccess items and passing them to the listener as JSON. Every failure path,
 * including transport errors and parse exceptions, goes through sendConvertFailed. initialization
 * must run first, because requestConvert reads the static activity, listener and list.
 */
package com.garvito.oops.convert.party;

import android.app.Activity;

import com.garvito.oops.convert.UnityConvertListener;
import com.garvito.utils.ConfigValueHandler;
import com.garvito.utils.Encrypter;
import com.garvito.utils.JSONParser;
import com.garvito.utils.LogDebug;
import com.garvito.utils.PackageInfoGetter;
import com.garvito.utils.UtilsHandler;
import com.garvito.utils.request.RequestUtils;
import com.garvito.utils.request.listener.RequestListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConvertPartyPlugins {
    private static Activity m_Activity;
    private static UnityConvertListener m_Listener;
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";
    /**
     * Reused across requests and cleared before each verified parse, so a success callback carries
     * only that reply's products.
     */
    private static List<ConvertSuccess> convertProductList;

    public static void initialization(Activity m_Activity, UnityConvertListener m_Listener) {
        ConvertPartyPlugins.m_Activity = m_Activity;
        ConvertPartyPlugins.m_Listener = m_Listener;
        convertProductList = new ArrayList<>();
    }

    public static void requestConvert(String cdKey, String userId) {
        Map<String, String> params = buildParams(m_Activity, cdKey, userId);
        RequestUtils.request(m_Activity, ConfigValueHandler.getCDKeyServerURL(m_Activity), params, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        JSONObject jsonObject = JSONParser.buildJSON(result);
                        // A reply without errno yields 1001, which fails the errno == 0 check.
                        int errno = JSONParser.getIntValueFromJSONObject(jsonObject, "errno", 1001);
                        String error = JSONParser.getValueFromJSONObject(jsonObject, "error");
                        if (errno == 0) {
                            String code = JSONParser.getValueFromJSONObject(jsonObject, "code");
                            String sign = JSONParser.getValueFromJSONObject(jsonObject, "sign");
                            // Example: game id 7 and code AB give the digest input "7=AB="
                            // followed by SECRET_KEY; the reply's sign must equal that MD5 string
                            // exactly, case included.
                            String localSign = Encrypter.doMD5Encode(ConfigValueHandler.getGameID(m_Activity) + "=" + code + "=" + SECRET_KEY);
                            if (localSign.equals(sign)) {
                                convertProductList.clear();
                                JSONArray products = JSONParser.getJSONArrayFromJSONObject(jsonObject, "data");
                                // A missing name, count or type makes org.json throw, and the
                                // catch turns that into a failure; items added so far stay in the
                                // list, but no success is sent.
                                for (int i = 0; i < products.length(); i++) {
                                    JSONObject object = products.getJSONObject(i);
                                    ConvertSuccess product = new ConvertSuccess();
                                    product.name = object.getString("name");
                                    product.count = object.getInt("count");
                                    product.type = object.getString("type");
                                    convertProductList.add(product);
                                }
                                Gson gson = new Gson();
                                // Yields e.g. [{"name":"gem","count":5,"type":"t"}]; an empty data
                                // array gives [] and still counts as success.
                                String jsonStr = gson.toJson(convertProductList);
                                m_Listener.OnConvertSuccessCallback(jsonStr);
                            } else {
                                sendConvertFailed("request convert failed sign error: " + sign + "," + localSign);
                            }
                        } else {
                            sendConvertFailed("request convert failed errno or error: " + errno + "," + error);
                        }
                    } else {
                        sendConvertFailed("request convert failed response is null ");
                    }

                } catch (Exception exception) {
                    sendConvertFailed("request convert failed catch: " + exception.getMessage());
                }
            }

            @Override
            public void onFail(int code, String error) {
                // A transport failure also reports failure, but the code and error only reach the
                // log, not the listener.
                sendConvertFailed("request convert failed or parsing failed: " + code + "," + error);
            }
        });
    }

    private static Map<String, String> buildParams(Activity m_Activity, String code, String user_id) {
        String game_id = ConfigValueHandler.getGameID(m_Activity);
        String channel_id = ConfigValueHandler.getChannelID(m_Activity);
        // cp_uid is both sent as a field and mixed into cp_sign, so both must come from this
        // single call.
        String cp_uid = UtilsHandler.timestamp();
        // The fields are joined without separators in this order: game 7, code AB, channel 3 and
        // cp_uid 1700 give "7AB31700" followed by SECRET_KEY. Reordering them changes the digest.
        String cp_sign = Encrypter.doMD5Encode(game_id + code + channel_id + cp_uid + SECRET_KEY);

        Map<String, String> map = new HashMap<>();
        map.put("cd_key", code);
        map.put("user_id", user_id);
        map.put("game_id", game_id);
        map.put("channel_id", channel_id);
        map.put("system_type", "android");
        map.put("cp_uid", cp_uid);
        map.put("cp_sign", cp_sign);
        map.put("version", PackageInfoGetter.getAppVersionName(m_Activity));
        return map;
    }

    /**
     * The reason only reaches the debug log; the listener gets the same no-argument failure for
     * every cause.
     */
    private static void sendConvertFailed(String logMsg) {
        LogDebug.d(logMsg);
        m_Listener.OnConvertFailedCallback();
    }
}
