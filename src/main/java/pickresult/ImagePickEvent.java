package pickresult;

import java.util.ArrayList;
import java.util.List;

/** The pictures chosen in the picker, posted on EventBus with the request code the picker was opened with. */
public class ImagePickEvent {

    private final int requestCode;
    private final List<String> paths;

    public ImagePickEvent(int requestCode, List<String> paths) {
        this.requestCode = requestCode;
        this.paths = paths == null ? new ArrayList<>() : paths;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /** Local file paths of the chosen pictures, in the order chosen. */
    public List<String> getPaths() {
        return paths;
    }
}
