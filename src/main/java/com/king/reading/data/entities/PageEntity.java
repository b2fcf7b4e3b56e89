/*
 * Stores a page record, made of an id, a page number and a Page object, and converts the Page to
 * and from an encrypted byte array. PageConverter writes the Page to a Tars output stream and
 * encrypts the resulting bytes. Reading reverses the steps: it decrypts first, then Tars-decodes
 * the bytes into a new Page, reading strings as UTF-8.
 */
package com.king.reading.data.entities;

import com.king.reading.common.g.BytesCipher;
import com.king.reading.ddb.Page;
import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.raizlabs.android.dbflow.a.y;
import com.raizlabs.android.dbflow.b.g;
import com.raizlabs.android.dbflow.g.b_2;

public class PageEntity extends b_2 {

    public String id;

    public int number;

    public Page page;

    @y
    public static class PageConverter extends g<byte[], Page> {

        @Override
        public byte[] getDBValue(Page model) {
            TarsOutputStream os = new TarsOutputStream();
            model.writeTo(os);
            // The same key string is passed to decrypt in getModelValue, and the two must stay
            // identical or stored pages cannot be read back.
            return BytesCipher.encrypt("<cipher-key>", os.toByteArray());
        }

        @Override
        public Page getModelValue(byte[] data) {
            // A null array gives a null Page, so a missing column value loads as no page at all.
            if (data == null) {
                return null;
            }
            TarsInputStream is = new TarsInputStream(BytesCipher.decrypt("<cipher-key>", data));
            is.setServerEncoding("UTF-8");
            Page page = new Page();
            page.readFrom(is);
            return page;
        }
    }
}
