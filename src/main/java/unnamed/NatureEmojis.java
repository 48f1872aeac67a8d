package unnamed;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

/**
 * A fixed list of Emojicon entries that this class only declares.
 */
public class NatureEmojis {
    /**
     * Mixes Emojicon.b calls with int arguments and Emojicon.a calls with char arguments. The
     * array is public and can be changed, and each entry's position follows the order written
     * here.
     */
    public static final Emojicon[] EMOJIS = new Emojicon[]{
            Emojicon.b(128054), Emojicon.b(128058), Emojicon.b(128049), Emojicon.b(128045),
            Emojicon.b(128057), Emojicon.b(128048), Emojicon.b(128056), Emojicon.b(128047), Emojicon.b(128040),
            Emojicon.b(128059), Emojicon.b(128055), Emojicon.b(128061), Emojicon.b(128046), Emojicon.b(128023),
            Emojicon.b(128053), Emojicon.b(128018), Emojicon.b(128052), Emojicon.b(128017), Emojicon.b(128024),
            Emojicon.b(128060), Emojicon.b(128039), Emojicon.b(128038), Emojicon.b(128036), Emojicon.b(128037),
            Emojicon.b(128035), Emojicon.b(128020), Emojicon.b(128013), Emojicon.b(128034), Emojicon.b(128027),
            Emojicon.b(128029), Emojicon.b(128028), Emojicon.b(128030), Emojicon.b(128012), Emojicon.b(128025),
            Emojicon.b(128026), Emojicon.b(128032), Emojicon.b(128031), Emojicon.b(128044), Emojicon.b(128051),
            Emojicon.b(128011), Emojicon.b(128004), Emojicon.b(128015), Emojicon.b(128000), Emojicon.b(128003),
            Emojicon.b(128005), Emojicon.b(128007), Emojicon.b(128009), Emojicon.b(128014), Emojicon.b(128016),
            Emojicon.b(128019), Emojicon.b(128021), Emojicon.b(128022), Emojicon.b(128001), Emojicon.b(128002),
            Emojicon.b(128050), Emojicon.b(128033), Emojicon.b(128010), Emojicon.b(128043), Emojicon.b(128042),
            Emojicon.b(128006), Emojicon.b(128008), Emojicon.b(128041), Emojicon.b(128062), Emojicon.b(128144),
            Emojicon.b(127800), Emojicon.b(127799), Emojicon.b(127808), Emojicon.b(127801), Emojicon.b(127803),
            Emojicon.b(127802), Emojicon.b(127809), Emojicon.b(127811), Emojicon.b(127810), Emojicon.b(127807),
            Emojicon.b(127806), Emojicon.b(127812), Emojicon.b(127797), Emojicon.b(127796), Emojicon.b(127794),
            Emojicon.b(127795), Emojicon.b(127792), Emojicon.b(127793), Emojicon.b(127804), Emojicon.b(127760),
            Emojicon.b(127774), Emojicon.b(127773), Emojicon.b(127770), Emojicon.b(127761), Emojicon.b(127762),
            Emojicon.b(127763), Emojicon.b(127764), Emojicon.b(127765), Emojicon.b(127766), Emojicon.b(127767),
            Emojicon.b(127768), Emojicon.b(127772), Emojicon.b(127771), Emojicon.b(127769), Emojicon.b(127757),
            Emojicon.b(127758), Emojicon.b(127759), Emojicon.b(127755), Emojicon.b(127756), Emojicon.b(127776),
            Emojicon.a('\u2b50'), Emojicon.a('\u2600'), Emojicon.a('\u26c5'), Emojicon.a('\u2601'),
            Emojicon.a('\u26a1'), Emojicon.a('\u2614'), Emojicon.a('\u2744'), Emojicon.a('\u26c4'), Emojicon.b(127744),
            Emojicon.b(127745), Emojicon.b(127752), Emojicon.b(127754)};
}
