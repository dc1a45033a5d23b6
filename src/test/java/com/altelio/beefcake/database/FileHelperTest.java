/*
 * Feeds FileHelper.readText a query file holding a line comment, block comments over one and two
 * lines, and a brace block, and expects only the SQL words, with each kept line ending in one
 * space.
 */
package com.altelio.beefcake.database;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;

public class FileHelperTest {

    private static final String SQL = "-- a query file\n"
            + "SELECT a\n"
            + "  /* a comment\n"
            + "     over two lines */\n"
            + "FROM b\n"
            + "/* one line */\n"
            + "{ a block }\n"
            + "WHERE c = ?;\n";

    @Test
    public void commentsAreDroppedAndTheTextAfterThemKept() throws Exception {
        assertEquals("SELECT a FROM b WHERE c = ?; ", FileHelper.readText(new ByteArrayInputStream(SQL.getBytes("UTF-8"))));
    }
}
