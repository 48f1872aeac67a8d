/*
 * Builds one static table of Emojicon entries when the class is first loaded; the class has no
 * methods and exists only to hold this array, so every element is created before any reader sees
 * it.
 */
package unnamed;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

public class ObjectEmojis {
    /**
     * Mixes Emojicon.fromCodePoint calls with int arguments and Emojicon.fromChar calls with char arguments. Adding
     * or removing an entry moves the position of every entry after it.
     */
    public static final Emojicon[] EMOJIS = new Emojicon[]{
            Emojicon.fromCodePoint(127885), Emojicon.fromCodePoint(128157), Emojicon.fromCodePoint(127886), Emojicon.fromCodePoint(127890),
            Emojicon.fromCodePoint(127891), Emojicon.fromCodePoint(127887), Emojicon.fromCodePoint(127878), Emojicon.fromCodePoint(127879), Emojicon.fromCodePoint(127888),
            Emojicon.fromCodePoint(127889), Emojicon.fromCodePoint(127875), Emojicon.fromCodePoint(128123), Emojicon.fromCodePoint(127877), Emojicon.fromCodePoint(127876),
            Emojicon.fromCodePoint(127873), Emojicon.fromCodePoint(127883), Emojicon.fromCodePoint(127881), Emojicon.fromCodePoint(127882), Emojicon.fromCodePoint(127880),
            Emojicon.fromCodePoint(127884), Emojicon.fromCodePoint(128302), Emojicon.fromCodePoint(127909), Emojicon.fromCodePoint(128247), Emojicon.fromCodePoint(128249),
            Emojicon.fromCodePoint(128252), Emojicon.fromCodePoint(128191), Emojicon.fromCodePoint(128192), Emojicon.fromCodePoint(128189), Emojicon.fromCodePoint(128190),
            Emojicon.fromCodePoint(128187), Emojicon.fromCodePoint(128241), Emojicon.fromChar('\u260e'), Emojicon.fromCodePoint(128222), Emojicon.fromCodePoint(128223),
            Emojicon.fromCodePoint(128224), Emojicon.fromCodePoint(128225), Emojicon.fromCodePoint(128250), Emojicon.fromCodePoint(128251), Emojicon.fromCodePoint(128264),
            Emojicon.fromCodePoint(128265), Emojicon.fromCodePoint(128266), Emojicon.fromCodePoint(128263), Emojicon.fromCodePoint(128276), Emojicon.fromCodePoint(128277),
            Emojicon.fromCodePoint(128226), Emojicon.fromCodePoint(128227), Emojicon.fromChar('\u23f3'), Emojicon.fromChar('\u231b'), Emojicon.fromChar('\u23f0'),
            Emojicon.fromChar('\u231a'), Emojicon.fromCodePoint(128275), Emojicon.fromCodePoint(128274), Emojicon.fromCodePoint(128271), Emojicon.fromCodePoint(128272),
            Emojicon.fromCodePoint(128273), Emojicon.fromCodePoint(128270), Emojicon.fromCodePoint(128161), Emojicon.fromCodePoint(128294), Emojicon.fromCodePoint(128262),
            Emojicon.fromCodePoint(128261), Emojicon.fromCodePoint(128268), Emojicon.fromCodePoint(128267), Emojicon.fromCodePoint(128269), Emojicon.fromCodePoint(128705),
            Emojicon.fromCodePoint(128704), Emojicon.fromCodePoint(128703), Emojicon.fromCodePoint(128701), Emojicon.fromCodePoint(128295), Emojicon.fromCodePoint(128297),
            Emojicon.fromCodePoint(128296), Emojicon.fromCodePoint(128682), Emojicon.fromCodePoint(128684), Emojicon.fromCodePoint(128163), Emojicon.fromCodePoint(128299),
            Emojicon.fromCodePoint(128298), Emojicon.fromCodePoint(128138), Emojicon.fromCodePoint(128137), Emojicon.fromCodePoint(128176), Emojicon.fromCodePoint(128180),
            Emojicon.fromCodePoint(128181), Emojicon.fromCodePoint(128183), Emojicon.fromCodePoint(128182), Emojicon.fromCodePoint(128179), Emojicon.fromCodePoint(128184),
            Emojicon.fromCodePoint(128242), Emojicon.fromCodePoint(128231), Emojicon.fromCodePoint(128229), Emojicon.fromCodePoint(128228), Emojicon.fromChar('\u2709'),
            Emojicon.fromCodePoint(128233), Emojicon.fromCodePoint(128232), Emojicon.fromCodePoint(128239), Emojicon.fromCodePoint(128235), Emojicon.fromCodePoint(128234),
            Emojicon.fromCodePoint(128236), Emojicon.fromCodePoint(128237), Emojicon.fromCodePoint(128238), Emojicon.fromCodePoint(128230), Emojicon.fromCodePoint(128221),
            Emojicon.fromCodePoint(128196), Emojicon.fromCodePoint(128195), Emojicon.fromCodePoint(128209), Emojicon.fromCodePoint(128202), Emojicon.fromCodePoint(128200),
            Emojicon.fromCodePoint(128201), Emojicon.fromCodePoint(128220), Emojicon.fromCodePoint(128203), Emojicon.fromCodePoint(128197), Emojicon.fromCodePoint(128198),
            Emojicon.fromCodePoint(128199), Emojicon.fromCodePoint(128193), Emojicon.fromCodePoint(128194), Emojicon.fromChar('\u2702'), Emojicon.fromCodePoint(128204),
            Emojicon.fromCodePoint(128206), Emojicon.fromChar('\u2712'), Emojicon.fromChar('\u270f'), Emojicon.fromCodePoint(128207), Emojicon.fromCodePoint(128208),
            Emojicon.fromCodePoint(128213), Emojicon.fromCodePoint(128215), Emojicon.fromCodePoint(128216), Emojicon.fromCodePoint(128217), Emojicon.fromCodePoint(128211),
            Emojicon.fromCodePoint(128212), Emojicon.fromCodePoint(128210), Emojicon.fromCodePoint(128218), Emojicon.fromCodePoint(128214), Emojicon.fromCodePoint(128278),
            Emojicon.fromCodePoint(128219), Emojicon.fromCodePoint(128300), Emojicon.fromCodePoint(128301), Emojicon.fromCodePoint(128240), Emojicon.fromCodePoint(127912),
            Emojicon.fromCodePoint(127916), Emojicon.fromCodePoint(127908), Emojicon.fromCodePoint(127911), Emojicon.fromCodePoint(127932), Emojicon.fromCodePoint(127925),
            Emojicon.fromCodePoint(127926), Emojicon.fromCodePoint(127929), Emojicon.fromCodePoint(127931), Emojicon.fromCodePoint(127930), Emojicon.fromCodePoint(127927),
            Emojicon.fromCodePoint(127928), Emojicon.fromCodePoint(128126), Emojicon.fromCodePoint(127918), Emojicon.fromCodePoint(127183), Emojicon.fromCodePoint(127924),
            Emojicon.fromCodePoint(126980), Emojicon.fromCodePoint(127922), Emojicon.fromCodePoint(127919), Emojicon.fromCodePoint(127944), Emojicon.fromCodePoint(127936),
            Emojicon.fromChar('\u26bd'), Emojicon.fromChar('\u26be'), Emojicon.fromCodePoint(127934), Emojicon.fromCodePoint(127921), Emojicon.fromCodePoint(127945),
            Emojicon.fromCodePoint(127923), Emojicon.fromChar('\u26f3'), Emojicon.fromCodePoint(128693), Emojicon.fromCodePoint(128692), Emojicon.fromCodePoint(127937),
            Emojicon.fromCodePoint(127943), Emojicon.fromCodePoint(127942), Emojicon.fromCodePoint(127935), Emojicon.fromCodePoint(127938), Emojicon.fromCodePoint(127946),
            Emojicon.fromCodePoint(127940), Emojicon.fromCodePoint(127907), Emojicon.fromChar('\u2615'), Emojicon.fromCodePoint(127861), Emojicon.fromCodePoint(127862),
            Emojicon.fromCodePoint(127868), Emojicon.fromCodePoint(127866), Emojicon.fromCodePoint(127867), Emojicon.fromCodePoint(127864), Emojicon.fromCodePoint(127865),
            Emojicon.fromCodePoint(127863), Emojicon.fromCodePoint(127860), Emojicon.fromCodePoint(127829), Emojicon.fromCodePoint(127828), Emojicon.fromCodePoint(127839),
            Emojicon.fromCodePoint(127831), Emojicon.fromCodePoint(127830), Emojicon.fromCodePoint(127837), Emojicon.fromCodePoint(127835), Emojicon.fromCodePoint(127844),
            Emojicon.fromCodePoint(127857), Emojicon.fromCodePoint(127843), Emojicon.fromCodePoint(127845), Emojicon.fromCodePoint(127833), Emojicon.fromCodePoint(127832),
            Emojicon.fromCodePoint(127834), Emojicon.fromCodePoint(127836), Emojicon.fromCodePoint(127858), Emojicon.fromCodePoint(127842), Emojicon.fromCodePoint(127841),
            Emojicon.fromCodePoint(127859), Emojicon.fromCodePoint(127838), Emojicon.fromCodePoint(127849), Emojicon.fromCodePoint(127854), Emojicon.fromCodePoint(127846),
            Emojicon.fromCodePoint(127848), Emojicon.fromCodePoint(127847), Emojicon.fromCodePoint(127874), Emojicon.fromCodePoint(127856), Emojicon.fromCodePoint(127850),
            Emojicon.fromCodePoint(127851), Emojicon.fromCodePoint(127852), Emojicon.fromCodePoint(127853), Emojicon.fromCodePoint(127855), Emojicon.fromCodePoint(127822),
            Emojicon.fromCodePoint(127823), Emojicon.fromCodePoint(127818), Emojicon.fromCodePoint(127819), Emojicon.fromCodePoint(127826), Emojicon.fromCodePoint(127815),
            Emojicon.fromCodePoint(127817), Emojicon.fromCodePoint(127827), Emojicon.fromCodePoint(127825), Emojicon.fromCodePoint(127816), Emojicon.fromCodePoint(127820),
            Emojicon.fromCodePoint(127824), Emojicon.fromCodePoint(127821), Emojicon.fromCodePoint(127840), Emojicon.fromCodePoint(127814), Emojicon.fromCodePoint(127813),
            Emojicon.fromCodePoint(127805)};
}
