/*
 * Pulls through the XML stream once, tracking whether the current province element matches the
 * given name, and collects the text of each university element met while it does. The flag is
 * reset at each province start tag, so universities come only from matching provinces; a null
 * province or a province without a name attribute matches nothing.
 */
package com.prirotor.util;

import android.content.Context;
import android.util.Xml;

import com.prirotor.bean.UniversityBean;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the universities of one province from university.xml:
 * &lt;universities&gt;&lt;province name="北京"&gt;&lt;university&gt;北京大学&lt;/university&gt;...
 * A province matches when the given name starts with it ("北京市" and "北京" both match "北京").
 */
public class UniversityXmlParser {
    final Context context;

    public UniversityXmlParser(Context context) {
        this.context = context;
    }

    public List<UniversityBean> parse(String province, InputStream in) throws XmlPullParserException, IOException {
        List<UniversityBean> list = new ArrayList<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, "UTF-8");
        boolean inProvince = false;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && parser.getName().equals("province")) {
                String name = parser.getAttributeValue(null, "name");
                inProvince = province != null && name != null && province.startsWith(name);
            } else if (event == XmlPullParser.START_TAG && inProvince && parser.getName().equals("university")) {
                // nextText reads the element's text and moves the parser to its end tag.
                list.add(new UniversityBean(parser.nextText()));
            }
        }
        // The stream is closed here after a full parse; if parsing throws, the exception leaves
        // before this line.
        in.close();
        return list;
    }
}
