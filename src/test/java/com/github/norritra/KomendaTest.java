package com.github.norritra;

import static com.github.norritra.Konsola.config;
import static com.github.norritra.Konsola.uruchom;
import static com.github.norritra.Konsola.yml;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KomendaTest {
    /**
     * Start of every plug-in reply to the console once colours are stripped.
     */
    private static final String P = "[Console] [DMC-CHAT] ";

    @Test
    void pomocBrakUprawnienINieznanaKomenda(@TempDir Path folder) throws Exception {
        String wyjscie = uruchom(folder, "/dchat", "/dchat nonsense");

        // A bare /dchat lists the commands, and an unknown subcommand gets a usage line naming all
        // of them, so adding a subcommand changes this expected text.
        assertTrue(wyjscie.startsWith(P + "Commands:\n[Console] /dchat check <text>"), wyjscie);
        assertTrue(wyjscie.endsWith("[Console] /dchat [check|on|off|clear|addemoji|removeemoji|listemojis|addautomessage|"
                + "listautomessages|removeautomessage|startautomessages|stopautomessages|addbadword|listbadwords|"
                + "removebadword|addexception|removeexception|listexceptions|reload]\n"), wyjscie);
    }

    @Test
    void kazdaKomendaSprawdzaSwojeUprawnienie(@TempDir Path folder) throws Exception {
        // Maps each subcommand to the node after dchat.command. that it asks for; the empty key
        // stands for a bare /dchat.
        Map<String, String> uprawnienia = Map.ofEntries(Map.entry("", "help"), Map.entry("check", "check"),
                Map.entry("on", "togglechat"), Map.entry("off", "togglechat"), Map.entry("clear", "clear"),
                Map.entry("addemoji", "emoji.add"), Map.entry("removeemoji", "emoji.remove"),
                Map.entry("listemojis", "emoji.list"), Map.entry("addautomessage", "automessages.add"),
                Map.entry("listautomessages", "automessages.list"), Map.entry("removeautomessage", "automessages.remove"),
                Map.entry("startautomessages", "automessages.start"), Map.entry("stopautomessages", "automessages.stop"),
                Map.entry("addbadword", "badwords.add"), Map.entry("listbadwords", "badwords.list"),
                Map.entry("removebadword", "badwords.remove"), Map.entry("addexception", "exception.add"),
                Map.entry("removeexception", "exception.remove"), Map.entry("listexceptions", "exceptions.list"));
        // One server serves every call, and linie clears its buffer, so each call returns only
        // Dan's refusal. Dan holds no node, and the key passed as the message names the failing
        // subcommand whatever order the map gives.
        Konsola konsola = new Konsola(folder);
        for (Map.Entry<String, String> komenda : uprawnienia.entrySet()) {
            assertEquals("[Dan] [DMC-CHAT] You need the permission dchat.command." + komenda.getValue() + ".\n",
                    konsola.linie("@Dan /dchat " + komenda.getKey()), komenda.getKey());
        }
        assertEquals("[Dan] [DMC-CHAT] You need the permission dchat.reload.\n", konsola.linie("@Dan /dchat reload"));
        konsola.stop();
    }

    @Test
    void sprawdzBezKary(@TempDir Path folder) throws Exception {
        // Bob holds dchat.bypass.badwords, yet check still reports foo with the warning and
        // notice, but sends no censored chat, punishment or kick; the notices end with a space
        // after the text.
        String wyjscie = uruchom(folder, "/dchat addbadword foo", "perm Bob dchat.command.check dchat.bypass.badwords",
                "@Bob /dchat check a foo", "@Bob /dchat check see my-shop.com", "@Bob /dchat check all fine", "@Bob /dchat check",
                "/dchat check foo");

        assertEquals(P + "Bad word added.\n[Bob] [DMC-CHAT] Bad words are not allowed!\n" + P + "Bob used a bad word: a foo \n"
                + "[Bob] [DMC-CHAT] The text would be caught.\n[Bob] [DMC-CHAT] Advertising is not allowed!\n"
                + P + "Bob advertised: see my-shop.com \n[Bob] [DMC-CHAT] The text would be caught.\n"
                + "[Bob] [DMC-CHAT] The text is fine.\n[Bob] [DMC-CHAT] Usage: /dchat check <text>\n"
                + P + "You need the permission dchat.command.check.\n", wyjscie);
    }

    @Test
    void czyszczenieCzatu(@TempDir Path folder) throws Exception {
        String wyjscie = uruchom(folder, "/dchat clear", "/dchat clear silent");

        // Clear sends 100 lines that come out as a single space once colours are stripped, then
        // names who cleared unless silent is given.
        String puste = "[Console]  \n".repeat(100);
        assertEquals(puste + P + "The chat was cleared by Console.\n" + puste + P + "The chat was cleared.\n", wyjscie);
    }

    @Test
    void emotkiDodaneUsunieteIZapisane(@TempDir Path folder) throws Exception {
        // The first run adds :P with a multi-word replacement and removes the default <3; its stop
        // saves emoji.yml for the next run.
        uruchom(folder, "/dchat addemoji :P tongue out", "/dchat removeemoji <3");
        // A second add of :P is refused, :P with no replacement gets the usage, and removing :)
        // twice gives "no such emoji" the second time.
        String wyjscie = uruchom(folder, "/dchat addemoji :P again", "/dchat addemoji :P", "/dchat listemojis",
                "/dchat removeemoji :P", "/dchat removeemoji :)", "/dchat removeemoji :)", "/dchat removeemoji");

        assertEquals(P + "That emoji is already there.\n" + P + "Usage: /dchat addemoji <text> <replacement>\n"
                + P + "Emojis:\n[Console] :P = tongue out\n[Console] :) = ☺\n" + P + "Emoji removed.\n" + P + "Emoji removed.\n"
                + P + "There is no such emoji.\n" + P + "Usage: /dchat removeemoji <text>\n", wyjscie);
        assertEquals(P + "Emojis:\n", uruchom(folder, "/dchat listemojis"));
    }

    @Test
    void listaAutoWiadomosciZapisanaTakzeGdyWylaczone(@TempDir Path folder) throws Exception {
        // With AutoMessages false nothing runs, but add and remove still change the saved list.
        config(folder, "AutoMessages", false);
        // Ids are positions: with defaults 0 and 1 the add becomes 2, removing 0 shifts the rest
        // down, so id 2 no longer exists.
        String wyjscie = uruchom(folder, "/dchat addautomessage Vote for us", "/dchat removeautomessage 0",
                "/dchat removeautomessage 2", "/dchat removeautomessage", "/dchat addautomessage");

        assertEquals(P + "Auto message added.\n" + P + "Auto message removed.\n" + P + "There is no auto message with that id.\n"
                + P + "Usage: /dchat removeautomessage <id>\n" + P + "Usage: /dchat addautomessage <text>\n", wyjscie);
        // The list shows each entry raw, with its & codes and the literal \n that splits it into
        // two lines when it is sent.
        assertEquals(P + "Auto messages:\n[Console] 0. &7No bad words and no advertising, please.\\n&7Have fun!\n"
                + "[Console] 1. Vote for us\n", uruchom(folder, "/dchat listautomessages"));
    }

    @Test
    void autoWiadomosciPoKoleiCoMinute(@TempDir Path folder) throws Exception {
        config(folder, "AutoMessages", false, "TimeAutoMessages", 1);
        // Every line passes one tick, and tick N passes N: the two start lines, tick 1197 and the
        // add line make 1200, which is one minute at 20 ticks a second. So Welcome comes right
        // after "Auto message added.", and the new Third joins the rotation.
        String wyjscie = uruchom(folder, "/dchat stopautomessages", "/dchat startautomessages", "/dchat startautomessages",
                "tick 1197", "/dchat addautomessage &bThird", "tick 3600", "/dchat stopautomessages", "tick 2400");

        // Tick 3600 sends three more in turn; after stop, 2400 ticks send nothing.
        assertEquals(P + "Auto messages are not running.\n" + P + "Auto messages started.\n"
                + P + "Auto messages are already running.\n" + P + "Auto message added.\n"
                + "[Console] Welcome on the server!\n[Console] No bad words and no advertising, please.\n[Console] Have fun!\n"
                + "[Console] Third\n[Console] Welcome on the server!\n" + P + "Auto messages stopped.\n", wyjscie);
        // The saved list holds three entries, each removed at id 0, after which start is refused.
        assertEquals((P + "Auto message removed.\n").repeat(3) + P + "There are no auto messages.\n", uruchom(folder,
                "/dchat removeautomessage 0", "/dchat removeautomessage 0", "/dchat removeautomessage 0", "/dchat startautomessages"));
    }

    @Test
    void wulgaryzmyWzorRegexIAroff(@TempDir Path folder) throws Exception {
        // Stored forms: f o becomes the pattern \bf+\s*o+\s* with the space dropped, bar with
        // -AROFF stays plain, and baz is a third entry.
        uruchom(folder, "/dchat addbadword f o", "/dchat addbadword bar -AROFF", "/dchat addbadword baz");
        // foo, ffoooo and bar all count as already caught, removebadword 2 drops baz, and a bare
        // -AROFF counts as no word.
        String wyjscie = uruchom(folder, "/dchat addbadword foo", "/dchat addbadword ffoooo", "/dchat addbadword bar",
                "/dchat removebadword 2", "/dchat removebadword 2", "/dchat removebadword", "/dchat addbadword -AROFF", "/dchat listbadwords",
                "@Bob f.o, ffoo, see a bar");

        // f.o passes because \s* allows only whitespace between the letters, while ffoo and bar
        // become ***.
        assertEquals((P + "That word is already caught.\n").repeat(3) + P + "Bad word removed.\n"
                + P + "There is no bad word with that id.\n" + P + "Usage: /dchat removebadword <id>\n" + P + "Usage: /dchat addbadword <word> [-AROFF]\n"
                + P + "Bad words:\n[Console] 0. \\bf+\\s*o+\\s*\n[Console] 1. bar\n"
                + "[Bob] [DMC-CHAT] Bad words are not allowed!\n" + P + "Bob used a bad word: f.o, ffoo, see a bar\n"
                + "[Bob] Bob > f.o, ***, see a ***\n[Console] Bob > f.o, ***, see a ***\nsay Bob used a bad word\n", wyjscie);
        assertEquals(List.of("\\bf+\\s*o+\\s*", "bar"), yml(folder, "badwords").getList("badwords"));
    }

    @Test
    void wyjatkiDodaneUsunieteIZapisane(@TempDir Path folder) throws Exception {
        // Exceptions keep their spaces, refuse duplicates and are removed by text, while the list
        // shows ids.
        String wyjscie = uruchom(folder, "/dchat addexception nice shop.com", "/dchat addexception nice shop.com",
                "/dchat addexception old", "/dchat removeexception old", "/dchat removeexception old", "/dchat listexceptions",
                "/dchat addexception", "/dchat removeexception");

        assertEquals(P + "Exception added.\n" + P + "That exception is already there.\n" + P + "Exception added.\n"
                + P + "Exception removed.\n" + P + "There is no such exception.\n" + P + "Exceptions:\n"
                + "[Console] 0. nice shop.com\n" + P + "Usage: /dchat addexception <text>\n"
                + P + "Usage: /dchat removeexception <text>\n", wyjscie);
        assertEquals(List.of("nice shop.com"), yml(folder, "badwords").getList("exceptions"));
    }
}
