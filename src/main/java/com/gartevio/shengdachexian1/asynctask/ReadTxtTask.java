/*
 * Builds a CityInfo list from text files in the app assets on a background thread, then logs it as
 * JSON and saves it to shared preferences under cityJson on the main thread. Each argument is an
 * asset file name: a name file adds one city per line, and a code file sets codes by line index on
 * cities already created. The name file must therefore come first.
 */
package com.gartevio.shengdachexian1.asynctask;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.base.bean.CityInfo;
import com.gartevio.shengdachexian1.sharedpreference.SharedPreferencesHelper;
import com.example.common.utils.L;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ReadTxtTask extends AsyncTask<String, Object, List<CityInfo>> {

    @Override
    protected List<CityInfo> doInBackground(String... objects) {
        List<CityInfo> cityInfos = new ArrayList<>();
        for (String str : objects) {
            if (str.contains("name")) {
                List<String> names = getStringList(str);
                for (String name : names) {
                    CityInfo cityInfo = new CityInfo();
                    cityInfo.setName(name);
                    cityInfos.add(cityInfo);
                }
            } else if (str.contains("code")) {
                for (int i = 0; i < getStringList(str).size(); i++) {
                    cityInfos.get(i).setCode(getStringList(str).get(i));
                }
            }
        }
        return cityInfos;
    }

    private List<String> getStringList(String filename) {
        // Reads the asset as UTF-8, one line at a time. On any exception it prints the error and
        // returns the lines read so far, which may be none.
        List<String> subList = new ArrayList<>();
        try {
            String encoding = "UTF-8";
            InputStream in = UIUtils.getContext().getAssets().open(filename);
            InputStreamReader read = new InputStreamReader(in, encoding);//考虑到编码格式
            BufferedReader bufferedReader = new BufferedReader(read);
            String lineTxt = null;
            while ((lineTxt = bufferedReader.readLine()) != null) {
                subList.add(lineTxt);
            }
            read.close();
        } catch (Exception e) {
            System.out.println("读取文件内容出错");
            e.printStackTrace();
        }
        return subList;
    }

    @Override
    protected void onPostExecute(List<CityInfo> cityInfos) {
        super.onPostExecute(cityInfos);
        L.d("json-----------", new Gson().toJson(cityInfos));
        SharedPreferencesHelper.getInstance().putListData("cityJson", cityInfos);
    }
}
