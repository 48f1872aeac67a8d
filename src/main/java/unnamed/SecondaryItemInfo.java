package unnamed;

/**
 * Adds no members; it only gives an ItemInfo its own type.
 */
public class SecondaryItemInfo extends ItemInfo {
}
