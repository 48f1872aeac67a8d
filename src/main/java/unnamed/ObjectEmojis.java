package unnamed;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

/**
 * A fixed list of Emojicon entries that this class only declares.
 */
public class ObjectEmojis {
    /**
     * Mixes Emojicon.b calls with int arguments and Emojicon.a calls with char arguments. Adding
     * or removing an entry moves the position of every entry after it.
     */
    public static final Emojicon[] EMOJIS = new Emojicon[]{
            Emojicon.b(127885), Emojicon.b(128157), Emojicon.b(127886), Emojicon.b(127890),
            Emojicon.b(127891), Emojicon.b(127887), Emojicon.b(127878), Emojicon.b(127879), Emojicon.b(127888),
            Emojicon.b(127889), Emojicon.b(127875), Emojicon.b(128123), Emojicon.b(127877), Emojicon.b(127876),
            Emojicon.b(127873), Emojicon.b(127883), Emojicon.b(127881), Emojicon.b(127882), Emojicon.b(127880),
            Emojicon.b(127884), Emojicon.b(128302), Emojicon.b(127909), Emojicon.b(128247), Emojicon.b(128249),
            Emojicon.b(128252), Emojicon.b(128191), Emojicon.b(128192), Emojicon.b(128189), Emojicon.b(128190),
            Emojicon.b(128187), Emojicon.b(128241), Emojicon.a('\u260e'), Emojicon.b(128222), Emojicon.b(128223),
            Emojicon.b(128224), Emojicon.b(128225), Emojicon.b(128250), Emojicon.b(128251), Emojicon.b(128264),
            Emojicon.b(128265), Emojicon.b(128266), Emojicon.b(128263), Emojicon.b(128276), Emojicon.b(128277),
            Emojicon.b(128226), Emojicon.b(128227), Emojicon.a('\u23f3'), Emojicon.a('\u231b'), Emojicon.a('\u23f0'),
            Emojicon.a('\u231a'), Emojicon.b(128275), Emojicon.b(128274), Emojicon.b(128271), Emojicon.b(128272),
            Emojicon.b(128273), Emojicon.b(128270), Emojicon.b(128161), Emojicon.b(128294), Emojicon.b(128262),
            Emojicon.b(128261), Emojicon.b(128268), Emojicon.b(128267), Emojicon.b(128269), Emojicon.b(128705),
            Emojicon.b(128704), Emojicon.b(128703), Emojicon.b(128701), Emojicon.b(128295), Emojicon.b(128297),
            Emojicon.b(128296), Emojicon.b(128682), Emojicon.b(128684), Emojicon.b(128163), Emojicon.b(128299),
            Emojicon.b(128298), Emojicon.b(128138), Emojicon.b(128137), Emojicon.b(128176), Emojicon.b(128180),
            Emojicon.b(128181), Emojicon.b(128183), Emojicon.b(128182), Emojicon.b(128179), Emojicon.b(128184),
            Emojicon.b(128242), Emojicon.b(128231), Emojicon.b(128229), Emojicon.b(128228), Emojicon.a('\u2709'),
            Emojicon.b(128233), Emojicon.b(128232), Emojicon.b(128239), Emojicon.b(128235), Emojicon.b(128234),
            Emojicon.b(128236), Emojicon.b(128237), Emojicon.b(128238), Emojicon.b(128230), Emojicon.b(128221),
            Emojicon.b(128196), Emojicon.b(128195), Emojicon.b(128209), Emojicon.b(128202), Emojicon.b(128200),
            Emojicon.b(128201), Emojicon.b(128220), Emojicon.b(128203), Emojicon.b(128197), Emojicon.b(128198),
            Emojicon.b(128199), Emojicon.b(128193), Emojicon.b(128194), Emojicon.a('\u2702'), Emojicon.b(128204),
            Emojicon.b(128206), Emojicon.a('\u2712'), Emojicon.a('\u270f'), Emojicon.b(128207), Emojicon.b(128208),
            Emojicon.b(128213), Emojicon.b(128215), Emojicon.b(128216), Emojicon.b(128217), Emojicon.b(128211),
            Emojicon.b(128212), Emojicon.b(128210), Emojicon.b(128218), Emojicon.b(128214), Emojicon.b(128278),
            Emojicon.b(128219), Emojicon.b(128300), Emojicon.b(128301), Emojicon.b(128240), Emojicon.b(127912),
            Emojicon.b(127916), Emojicon.b(127908), Emojicon.b(127911), Emojicon.b(127932), Emojicon.b(127925),
            Emojicon.b(127926), Emojicon.b(127929), Emojicon.b(127931), Emojicon.b(127930), Emojicon.b(127927),
            Emojicon.b(127928), Emojicon.b(128126), Emojicon.b(127918), Emojicon.b(127183), Emojicon.b(127924),
            Emojicon.b(126980), Emojicon.b(127922), Emojicon.b(127919), Emojicon.b(127944), Emojicon.b(127936),
            Emojicon.a('\u26bd'), Emojicon.a('\u26be'), Emojicon.b(127934), Emojicon.b(127921), Emojicon.b(127945),
            Emojicon.b(127923), Emojicon.a('\u26f3'), Emojicon.b(128693), Emojicon.b(128692), Emojicon.b(127937),
            Emojicon.b(127943), Emojicon.b(127942), Emojicon.b(127935), Emojicon.b(127938), Emojicon.b(127946),
            Emojicon.b(127940), Emojicon.b(127907), Emojicon.a('\u2615'), Emojicon.b(127861), Emojicon.b(127862),
            Emojicon.b(127868), Emojicon.b(127866), Emojicon.b(127867), Emojicon.b(127864), Emojicon.b(127865),
            Emojicon.b(127863), Emojicon.b(127860), Emojicon.b(127829), Emojicon.b(127828), Emojicon.b(127839),
            Emojicon.b(127831), Emojicon.b(127830), Emojicon.b(127837), Emojicon.b(127835), Emojicon.b(127844),
            Emojicon.b(127857), Emojicon.b(127843), Emojicon.b(127845), Emojicon.b(127833), Emojicon.b(127832),
            Emojicon.b(127834), Emojicon.b(127836), Emojicon.b(127858), Emojicon.b(127842), Emojicon.b(127841),
            Emojicon.b(127859), Emojicon.b(127838), Emojicon.b(127849), Emojicon.b(127854), Emojicon.b(127846),
            Emojicon.b(127848), Emojicon.b(127847), Emojicon.b(127874), Emojicon.b(127856), Emojicon.b(127850),
            Emojicon.b(127851), Emojicon.b(127852), Emojicon.b(127853), Emojicon.b(127855), Emojicon.b(127822),
            Emojicon.b(127823), Emojicon.b(127818), Emojicon.b(127819), Emojicon.b(127826), Emojicon.b(127815),
            Emojicon.b(127817), Emojicon.b(127827), Emojicon.b(127825), Emojicon.b(127816), Emojicon.b(127820),
            Emojicon.b(127824), Emojicon.b(127821), Emojicon.b(127840), Emojicon.b(127814), Emojicon.b(127813),
            Emojicon.b(127805)};
}
