/*
 * Pulls every button element of a page xml into a DialogButtonConfig by streaming the file once
 * with a pull parser. getDialogButtonConfigs walks the parse events, and number turns each
 * position attribute into a float. Parser errors leave as IOException, so callers handle a single
 * exception type.
 */
package com.king.reading.util;

import android.content.Context;
import android.util.Xml;

import com.king.reading.data.DialogButtonConfig;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a page's tap areas from its xml:
 * {@code <page><button x="0.1" y="0.2" width="0.6" height="0.1" sound="sound/p001_1.wav">text</button>…</page>}
 * (fractions of the page; the sound below the course folder), in document order.
 */
public class XmlOperate {

	public static List<DialogButtonConfig> getDialogButtonConfigs(Context context, String xmlPath) throws IOException {
		if (xmlPath == null) {
			// A null path fails the same way as a missing file.
			throw new FileNotFoundException("no page xml");
		}
		List<DialogButtonConfig> configs = new ArrayList<DialogButtonConfig>();
		try (InputStream in = new FileInputStream(xmlPath)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && "button".equals(parser.getName())) {
					// A missing or non-numeric attribute becomes 0, so x="abc" gives x = 0 rather
					// than an error.
					float x = number(parser, "x"), y = number(parser, "y");
					float w = number(parser, "width"), h = number(parser, "height");
					String sound = parser.getAttributeValue(null, "sound");
					// nextText moves the parser to the button's end tag, so the loop's next()
					// carries on after this button; a button holding child elements makes it
					// throw.
					String text = parser.nextText();
					configs.add(new DialogButtonConfig(x, y, w, h, sound, text));
				}
			}
		} catch (XmlPullParserException e) {
			// Wrapped so the parse error reaches the caller as an IOException.
			throw new IOException(e);
		}
		return configs;
	}

	private static float number(XmlPullParser parser, String name) {
		String value = parser.getAttributeValue(null, name);
		try {
			return value == null ? 0 : Float.parseFloat(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
