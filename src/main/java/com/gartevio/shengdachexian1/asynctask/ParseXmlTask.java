/*
 * Loads a city list from the bundled asset xml/citys.xml with an XML pull parser, run as an
 * Android AsyncTask. onPreExecute opens the asset and binds it to the parser on the calling
 * thread. doInBackground then walks the parse events, builds one CityInfo per city element into
 * cityList, and closes the stream. The parser, the stream, the list and the current city are
 * instance fields shared between these two steps, so onPreExecute has to run first.
 */
package com.gartevio.shengdachexian1.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Xml;

import com.gartevio.shengdachexian1.base.bean.CityInfo;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ParseXmlTask extends AsyncTask<Void, Void, List<CityInfo>> {
    /**
     * Raw list created on START_DOCUMENT. It stays null if that event is never seen, and it is
     * what doInBackground returns.
     */
    public List cityList;
    /**
     * Holds the city whose start tag was read last, until its matching end tag adds it to the
     * list.
     */
    public CityInfo currentCity;
    public final Context context;
    public XmlPullParser parser;
    private InputStream input;

    public ParseXmlTask(Context context) {
        this.context = context;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        try {
            this.parser = Xml.newPullParser();
            InputStream open = this.context.getAssets().open("xml/citys.xml");
            this.input = open;
            this.parser.setInput(open, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<CityInfo> doInBackground(Void... params) {
        // Starting at END_DOCUMENT means that if getEventType throws, the loop is skipped and
        // the result is null.
        int eventType = XmlPullParser.END_DOCUMENT;
        try {
            eventType = this.parser.getEventType();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        while (eventType != XmlPullParser.END_DOCUMENT) {
            // START_DOCUMENT creates the list, and a city START_TAG creates a CityInfo from its
            // code, name and jc attributes. A city END_TAG appends that CityInfo. For example,
            // <city code="a" name="b" jc="c"/> produces a start event and an end event, so it adds
            // one entry.
            if (eventType != XmlPullParser.START_DOCUMENT) {
                if (eventType != XmlPullParser.START_TAG) {
                    if (eventType == XmlPullParser.END_TAG && "city".equals(this.parser.getName()) && this.cityList != null) {
                        this.cityList.add(this.currentCity);
                    }
                } else if ("city".equals(this.parser.getName())) {
                    this.currentCity = new CityInfo();
                    this.currentCity.setCode(this.parser.getAttributeValue(null, "code"));
                    this.currentCity.setName(this.parser.getAttributeValue(null, "name"));
                    this.currentCity.setJc(this.parser.getAttributeValue(null, "jc"));
                }
            } else {
                this.cityList = new ArrayList();
            }
            try {
                eventType = this.parser.next();
            } catch (Exception e) {
                e.printStackTrace();
                // A read failure ends the loop, so whatever was parsed up to that point is still
                // returned.
                eventType = XmlPullParser.END_DOCUMENT;
            }
        }
        // The asset stream opened in onPreExecute is closed here, after parsing finishes or stops.
        if (this.input != null) {
            try {
                this.input.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this.cityList;
    }

    @Override
    public void onPostExecute(List<CityInfo> result) {
        super.onPostExecute(result);
    }
}
