/*
 * Converts between a list of CityInfo objects and a flat XML document of city elements, each
 * holding its code and name as attributes. createXML writes one element per city in list order and
 * closes the given stream. xmlParser reads the same layout back with a pull parser: it builds a
 * CityInfo at each city start tag and adds it to the list at the matching end tag.
 */
package com.gartevio.shengdachexian1.utils;

import android.util.Xml;

import com.gartevio.shengdachexian1.base.bean.CityInfo;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class XmlParser {

    //生成xml
    public static void createXML(List<CityInfo> cityInfoList, OutputStream fos) throws Exception {

        //获取系统的XmlSerializer工具
        XmlSerializer xmlSerializer = Xml.newSerializer();
        xmlSerializer.setOutput(fos, "utf-8");
        xmlSerializer.startDocument("utf-8", true);

        // Elements are written side by side with no enclosing root element, and an empty list
        // writes only the XML declaration.
        for (CityInfo city : cityInfoList) {
            xmlSerializer.startTag(null, "city");

            xmlSerializer.attribute(null, "code", city.getCode());

            xmlSerializer.attribute(null, "name", city.getName());


            xmlSerializer.endTag(null, "city");
        }
        xmlSerializer.endDocument();

        // The stream is flushed and closed here, so the caller must not use fos afterwards.
        fos.flush();
        fos.close();
    }


    //xml解析器pull
    public static List<CityInfo> xmlParser(InputStream in) throws Exception {

        //得到一个xml解析器
        XmlPullParser parser = Xml.newPullParser();

        parser.setInput(in, "utf-8");

        int type;
        try {
            // If the first event can't be read, type becomes END_DOCUMENT, the loop is skipped and
            // null is returned.
            type = parser.getEventType();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            type = XmlPullParser.END_DOCUMENT;
        }

        // The list is created only at START_DOCUMENT, the first event the parser reports, and
        // stays null until then.
        List<CityInfo> cityList = null;
        CityInfo city = null;

        //不停的获取当前事件的类型
        while (type != XmlPullParser.END_DOCUMENT) {

            switch (type) {

                case XmlPullParser.START_DOCUMENT:
                    cityList = new ArrayList<>();
                    break;


                case XmlPullParser.START_TAG:

                    if ("city".equals(parser.getName())) {
                        city = new CityInfo();
                        city.setCode(parser.getAttributeValue(null, "code"));
                        city.setName(parser.getAttributeValue(null, "name"));
                    }
                    break;


                case XmlPullParser.END_TAG:

                    if ("city".equals(parser.getName())) {
                        if (cityList != null) {
                            // A missing code or name attribute leaves that field null rather than
                            // skipping the city.
                            cityList.add(city);
                        }
                    }
                    break;

                default:
                    break;

            }
            //切换当前事件的类型
            try {
                // A read error ends the loop, so the cities parsed up to that point are returned.
                type = parser.next();
            } catch (Exception e) {
                e.printStackTrace();
                type = XmlPullParser.END_DOCUMENT;
            }
        }

        return cityList;
    }
}
