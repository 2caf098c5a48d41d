package app.config2;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the paths of the recording files written this session.
 */
public class RecordFileManager {

    private static final RecordFileManager INSTANCE = new RecordFileManager();

    private final List<String> files = new ArrayList<>();

    public static RecordFileManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addFile(String path) {
        files.add(path);
    }
}
