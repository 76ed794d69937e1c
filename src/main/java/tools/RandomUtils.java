package tools;

import java.util.Random;

/**
 * Random picks of list positions, used to choose which of several tags to show.
 */
public class RandomUtils {

    private static final int PICK_COUNT = 2;

    private static final Random RANDOM = new Random();

    /**
     * Two distinct random indices from start (inclusive) to end (exclusive), in random order; the
     * whole range, shuffled, when it holds fewer than two. A caller with one free slot takes the
     * first, a caller with two takes both.
     */
    public static int[] randomIndices(int start, int end) {
        int size = Math.max(0, end - start);
        int[] all = new int[size];
        for (int i = 0; i < size; i++) {
            all[i] = start + i;
        }
        int count = Math.min(PICK_COUNT, size);
        // Partial Fisher-Yates: each of the first count slots takes a random remaining index.
        for (int i = 0; i < count; i++) {
            int j = i + RANDOM.nextInt(size - i);
            int tmp = all[i];
            all[i] = all[j];
            all[j] = tmp;
        }
        int[] picked = new int[count];
        System.arraycopy(all, 0, picked, 0, count);
        return picked;
    }
}
