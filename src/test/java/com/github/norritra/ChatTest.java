package com.github.norritra;

import static com.github.norritra.Konsola.config;
import static com.github.norritra.Konsola.uruchom;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChatTest {
    /**
     * Bob's private warning, expected first whenever one of his bad words is caught.
     */
    private static final String ALERT = "[Bob] [DMC-CHAT] Bad words are not allowed!\n";

    @Test
    void formatCzatuZPlaceholderAPI(@TempDir Path folder) throws Exception {
        config(folder, "ChatFormat", "&7[%player_name%] {display}: &f{message}");

        assertEquals("[Bob] [Bob] Bob: hi\n[Console] [Bob] Bob: hi\n", uruchom(folder, "@Bob hi"));
    }

    @Test
    void koloryIEmotkiTylkoZUprawnieniami(@TempDir Path folder) throws Exception {
        // Without dchat.colors and dchat.emoji the text goes out as typed; with both, &c becomes a
        // colour code that Konsola strips, and <3 becomes ❤.
        String wyjscie = uruchom(folder, "@Bob &chi <3", "perm Bob dchat.colors dchat.emoji", "@Bob &chi <3");

        assertEquals("[Bob] Bob > &chi <3\n[Console] Bob > &chi <3\n[Bob] Bob > hi ❤\n[Console] Bob > hi ❤\n", wyjscie);
    }

    @Test
    void wylaczonyCzatPiszaTylkoGraczeZBypass(@TempDir Path folder) throws Exception {
        // A repeated off or on only reports the current state; while the chat is off Bob is
        // refused, but Ann, holding dchat.bypass.toggle, still reaches everyone.
        String wyjscie = uruchom(folder, "@Bob hi", "/dchat off", "/dchat off", "@Bob hi", "perm Ann dchat.bypass.toggle",
                "@Ann hi", "/dchat on", "/dchat on");

        assertEquals("[Bob] Bob > hi\n[Console] Bob > hi\n"
                + "[Console] [DMC-CHAT] The chat is off.\n[Console] [DMC-CHAT] The chat is already off.\n"
                + "[Bob] [DMC-CHAT] The chat is off.\n[Bob] Ann > hi\n[Ann] Ann > hi\n[Console] Ann > hi\n"
                + "[Console] [DMC-CHAT] The chat is on.\n[Console] [DMC-CHAT] The chat is already on.\n", wyjscie);
    }

    @Test
    void wulgaryzmZamienionyZgloszonyUprawnionymIUkarany(@TempDir Path folder) throws Exception {
        // Dan's unrelated node only makes him a recipient; FOO is caught too, so matching ignores
        // case, and Dan's foo passes once he holds the bypass.
        String wyjscie = uruchom(folder, "/dchat addbadword foo", "perm Ann dchat.notify.badword", "perm Dan x",
                "@Bob so foo bar", "@Bob FOO", "perm Dan dchat.bypass.badwords", "@Dan foo");

        // For each caught message: the warning, a notice with the original text to Ann and the
        // console, the censored chat to Ann, Dan, Bob and the console, then the punishment, which
        // is printed because no plug-in registers say.
        assertEquals("[Console] [DMC-CHAT] Bad word added.\n" + ALERT
                + "[Ann] [DMC-CHAT] Bob used a bad word: so foo bar\n[Console] [DMC-CHAT] Bob used a bad word: so foo bar\n"
                + "[Ann] Bob > so *** bar\n[Dan] Bob > so *** bar\n[Bob] Bob > so *** bar\n[Console] Bob > so *** bar\n"
                + "say Bob used a bad word\n" + ALERT
                + "[Ann] [DMC-CHAT] Bob used a bad word: FOO\n[Console] [DMC-CHAT] Bob used a bad word: FOO\n"
                + "[Ann] Bob > ***\n[Dan] Bob > ***\n[Bob] Bob > ***\n[Console] Bob > ***\nsay Bob used a bad word\n"
                + "[Ann] Dan > foo\n[Dan] Dan > foo\n[Bob] Dan > foo\n[Console] Dan > foo\n", wyjscie);
    }

    @Test
    void wulgaryzmAnulowanyAlboZostawionyBezZamiany(@TempDir Path folder) throws Exception {
        // Subfolders a and b give two independent plug-in folders, each with its own config, in
        // one test.
        config(folder.resolve("a"), "BadWordCanceled", true);
        // An empty replacement leaves the word in the text, and the two listed commands, with
        // {player} filled, replace the default punishment.
        config(folder.resolve("b"), "BadWordReplace", "", "BadWordCommand", List.of("kick {player}", "say {player}!"));
        String[] linie = {"/dchat addbadword foo", "/dchat addexception food", "@Bob so foo", "@Bob food"};

        // BadWordCanceled drops the message but still warns, notifies and punishes; food contains
        // foo yet passes because it was added as an exception.
        assertEquals("[Console] [DMC-CHAT] Bad word added.\n[Console] [DMC-CHAT] Exception added.\n" + ALERT
                + "[Console] [DMC-CHAT] Bob used a bad word: so foo\nsay Bob used a bad word\n"
                + "[Bob] Bob > food\n[Console] Bob > food\n", uruchom(folder.resolve("a"), linie));
        assertEquals("[Console] [DMC-CHAT] Bad word added.\n[Console] [DMC-CHAT] Exception added.\n" + ALERT
                + "[Console] [DMC-CHAT] Bob used a bad word: so foo\n[Bob] Bob > so foo\n[Console] Bob > so foo\n"
                + "kick Bob\nsay Bob!\n[Bob] Bob > food\n[Console] Bob > food\n", uruchom(folder.resolve("b"), linie));
    }

    @Test
    void reklamaUsunietaZgloszonaIUkarana(@TempDir Path folder) throws Exception {
        String wyjscie = uruchom(folder, "perm Ann dchat.notify.adversiment", "@Bob join my-shop.com now",
                "@Bob see example.com", "perm Ann dchat.bypass.advertisement", "@Ann my-shop.com");

        assertEquals("[Bob] [DMC-CHAT] Advertising is not allowed!\n"
                + "[Ann] [DMC-CHAT] Bob advertised: join my-shop.com now\n[Console] [DMC-CHAT] Bob advertised: join my-shop.com now\n"
                + "kick Bob Advertising is not allowed\n"
                + "[Ann] Bob > see example.com\n[Bob] Bob > see example.com\n[Console] Bob > see example.com\n"
                + "[Ann] Ann > my-shop.com\n[Bob] Ann > my-shop.com\n[Console] Ann > my-shop.com\n", wyjscie);
    }

    @Test
    void komendyZListyFiltrowane(@TempDir Path folder) throws Exception {
        // /msg and /tell are filtered like chat: the word is replaced in the command that then
        // runs, and the link cancels /tell; /say is not on the default list and runs as typed.
        String wyjscie = uruchom(folder, "/dchat addbadword foo", "@Bob /msg Ann foo", "@Bob /say foo",
                "@Bob /tell Ann see my-shop.com");

        assertEquals("[Console] [DMC-CHAT] Bad word added.\n" + ALERT + "[Console] [DMC-CHAT] Bob used a bad word: /msg Ann foo\n"
                + "msg Ann ***\nsay Bob used a bad word\nsay foo\n[Bob] [DMC-CHAT] Advertising is not allowed!\n"
                + "[Console] [DMC-CHAT] Bob advertised: /tell Ann see my-shop.com\nkick Bob Advertising is not allowed\n", wyjscie);
    }

    @Test
    void wszystkieKomendyZAllPrawieDchat(@TempDir Path folder) throws Exception {
        // ALL filters /say too, but /dchat gets no bad-word handling and reaches the plug-in's own
        // permission check.
        config(folder, "Commands", List.of("ALL"));

        String wyjscie = uruchom(folder, "/dchat addbadword foo", "@Bob /say foo", "@Bob /dchat addexception foo");

        assertEquals("[Console] [DMC-CHAT] Bad word added.\n" + ALERT + "[Console] [DMC-CHAT] Bob used a bad word: /say foo\n"
                + "say ***\nsay Bob used a bad word\n"
                + "[Bob] [DMC-CHAT] You need the permission dchat.command.exception.add.\n", wyjscie);
    }

    @Test
    void komendaPrzyWylaczonymCzacieTylkoAnulowana(@TempDir Path folder) throws Exception {
        // While the chat is off, a listed command is only cancelled, with no warning, notice or
        // kick for its word or link; an unlisted command runs normally.
        String wyjscie = uruchom(folder, "/dchat addbadword foo", "/dchat off", "@Bob /msg Ann foo my-shop.com", "@Bob /say hi");

        assertEquals("[Console] [DMC-CHAT] Bad word added.\n[Console] [DMC-CHAT] The chat is off.\n"
                + "[Bob] [DMC-CHAT] The chat is off.\nsay hi\n", wyjscie);
    }
}
