package com.altelio.beefcake.database;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileHelper {

    public static String[] readStatements(final InputStream in)
            throws IOException {
        return readStatements(new BufferedReader(new InputStreamReader(in)));
    }

    /**
     * Reads SQL statements from a BufferedReader
     *
     * @param reader
     *            the BufferedReader containing the SQL statements
     * @return array that contains all statements contained in the input stream
     */
    private static String[] readStatements(final BufferedReader reader)
            throws IOException {

        String line = null;
        StringBuilder sb = new StringBuilder();
        String blockType = null;
        while ((line = reader.readLine()) != null) {
            // Trimming lets the prefix and suffix tests ignore indentation. Kept lines are joined
            // with a single space between them, so "a" then "b" gives "a b".
            line = line.trim();
            if (blockType == null) {
                if (line.startsWith("/*")) {
                    // A comment that opens and closes on one line is skipped without entering
                    // block state.
                    if (!line.endsWith("*/"))
                        blockType = "/*";
                } else if (line.startsWith("{")) {
                    if (!line.endsWith("}"))
                        blockType = "{";
                } else if (!line.startsWith("--") && !line.equals("")) {
                    // ignore comments/empty lines and append line to
                    // buffer
                    if (sb.length() > 0)
                        sb.append(" ");
                    sb.append(line);
                }

            } else if (blockType.equals("/*")) {
                if (line.endsWith("*/"))
                    blockType = null;
            } else if (blockType.equals("{")) {
                if (line.endsWith("}"))
                    blockType = null;
            }

        }
        // Closing the reader also closes the caller's input stream.
        reader.close();

        // Splits on every ";". "A;B;" gives ["A", "B"] because String.split drops trailing empty
        // strings, while empty input gives [""].
        return sb.toString().split(";");
    }

    /**
     * Use this function to read the text as one string without line breaks
     */
    public static String readText(final InputStream in)
            throws IOException {
        return readText(new BufferedReader(new InputStreamReader(in)));
    }

    /**
     * Reads SQL statements from a BufferedReader
     *
     * @param reader
     *            the BufferedReader containing the SQL statements
     * @return string that contains all statements contained in the input stream
     */
    private static String readText(final BufferedReader reader)
            throws IOException {

        String line = null;
        StringBuilder sb = new StringBuilder();
        String blockType = null;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (blockType == null) {
                if (line.startsWith("/*")) {
                    if (!line.endsWith("*/"))
                        blockType = "/*";
                } else if (line.startsWith("{")) {
                    if (!line.endsWith("}"))
                        blockType = "{";
                } else if (!line.startsWith("--") && !line.equals("")) {
                    // ignore comments and append line to buffer. The appended space keeps words
                    // from adjacent lines apart: "SELECT a" and "FROM b" join as "SELECT a FROM b ".
                    sb.append(line).append(" ");
                }

            } else if (blockType.equals("/*")) {
                if (line.endsWith("*/"))
                    blockType = null;
            } else if (blockType.equals("{")) {
                if (line.endsWith("}"))
                    blockType = null;
            }
        }
        reader.close();

        // Nothing is split here, so every statement stays in the one string along with its ";".
        return sb.toString();
    }

}
