package data;

import java.util.ArrayList;

/**
 * The rows of a paged list screen.
 */
public class DataList extends ArrayList<Object> {
}
