/*
 * Joins copies of bundled media resources with MediaConcatenator and reads the result's tracks
 * back with mp4parser. tracks lists each track as its handler type and its duration in whole
 * seconds, so the expected lists fix both which kinds of track are kept and their summed length.
 * One output path is reused across three joins, the last of which must fail.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The joining of recorded segments (screen record stop with several segments). */
public class MediaConcatenatorTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private String media(String name, String as) throws IOException {
        File file = new File(dir.getRoot(), as);
        // Files.copy to a path refuses an existing file, so each copy needs its own name even when
        // one resource is copied twice.
        try (InputStream in = getClass().getResourceAsStream("/media/" + name)) {
            Files.copy(in, file.toPath());
        }
        return file.getPath();
    }

    private static List<String> tracks(String path) throws IOException {
        List<String> tracks = new ArrayList<>();
        for (Track track : MovieCreator.build(path).getTracks()) {
            // Duration over the track's timescale gives seconds, rounded: 540000 at a timescale of
            // 90000 gives 6.
            tracks.add(track.getHandler() + " " + Math.round(track.getDuration() / (double) track.getTrackMetaData().getTimescale()));
        }
        return tracks;
    }

    @Test
    public void joinsTheTracksAllSegmentsHaveWithTheSummedDuration() throws IOException {
        String one = media("clip.mp4", "1.mp4");
        String two = media("clip.mp4", "2.mp4");
        // The out folder does not exist yet, so the join has to work without an existing parent
        // folder.
        String out = new File(dir.getRoot(), "out/joined.mp4").getPath();
        MediaConcatenator.concat(Arrays.asList(one, two), out);
        // Two copies of one clip sum to 6 seconds in both the video and the sound track, with
        // video listed first.
        assertEquals(Arrays.asList("vide 6", "soun 6"), tracks(out));

        // A segment without a picture leaves only the sound of all of them.
        MediaConcatenator.concat(Arrays.asList(one, media("tone.m4a", "3.m4a")), out);
        assertEquals(Arrays.asList("soun 6"), tracks(out));

        // fail throws an AssertionError, which the IOException catch does not take, so a join that
        // returns normally fails the test.
        try {
            MediaConcatenator.concat(Arrays.asList(one, new File(dir.getRoot(), "gone.mp4").getPath()), out);
            fail("a missing segment must fail the join");
        } catch (IOException expected) {
        }
    }
}
