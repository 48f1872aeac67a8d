/*
 * Combines a string key and a millisecond timestamp into a single hash code with Objects.hash, so
 * equal pairs always give equal results.
 */
package unnamed;

import java.util.Objects;

public class CacheKeys
{
	public static int hashOf(String key, long timestampMs)
	{
		return Objects.hash(key, timestampMs);
	}
}
