/*
 * Stand-in for the outside graph library's document source: a file whose content can be read.
 */
package h.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Source {
    private final File file;

    public Source(File file) {
        this.file = file;
    }

    public InputStream open() throws IOException {
        return new FileInputStream(file);
    }
}
