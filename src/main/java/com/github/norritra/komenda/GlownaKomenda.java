/*
 * Handles the plugin's main command: with no arguments it shows help, otherwise it picks a
 * subcommand by the first argument, ignoring case, and hands the remaining arguments to the chat
 * toggle, clearing, check, emoji, automessage, badword, exception and reload helpers in this
 * package. Each branch first checks its own permission node and, on failure, sends the
 * no-permission text with {perm} filled in. Every matched subcommand returns true, even on usage
 * errors, since each of those paths sends its own reply; only an unknown first argument returns
 * false.
 */
package com.github.norritra.komenda;

import com.github.norritra.Ladowanie;
import com.github.norritra.Wiadomosci;
import com.github.norritra.event.E_AutoWiadomosci;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GlownaKomenda implements CommandExecutor {
    /**
     * Subcommand branches are separate ifs that each return, so at most one runs per call.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cnd, String alias, String[] args) {
        // Holds the node checked in the matched branch so the no-permission text can name it.
        String permisja = "";
        // Checked first so that args[0] below is never read from an empty array.
        if(args.length == 0){
            permisja = "dchat.command.help";
            if(sender.hasPermission(permisja)){
                // Help is shown only with no arguments; an unknown subcommand falls through to the
                // false at the end instead.
                sender.sendMessage(Wiadomosci.wiad("command-help"));
                return true;
            }else{
                sender.sendMessage(Wiadomosci.wiad("command-no-perm").replace("{perm}",permisja));
                return true;
            }
        }
        if (args[0].equalsIgnoreCase("check")) {
            permisja = "dchat.command.check";
            // Console senders get the no-permission text here even when they hold the node,
            // because the check needs a Player.
            if (sender.hasPermission(permisja)&&sender instanceof Player) {
                if (args.length >= 2){
                    // Joins every word after "check" with a trailing space, so "check foo bar"
                    // tests "foo bar ".
                    String str = "";
                    for (int i = 1; i < args.length; i++) {
                        str = str + args[i] + " ";
                    }
                    sender.sendMessage(Zarzadzanie.sprawdz((Player) sender,str));
                    return true;
                }else{
                    sender.sendMessage(Wiadomosci.wiad("command-check-usage"));
                    return true;
                }
            }else{
                sender.sendMessage(Wiadomosci.wiad("command-no-perm").replace("{perm}",permisja));
                return true;
            }
        }
        if (args[0].equalsIgnoreCase("on")) {
            permisja = "dchat.command.togglechat";
            if (sender.hasPermission(permisja)) {
                // wlacz and wylacz return their own text, including an error when chat is already
                // in the requested state, so the sender always gets a reply.
                sender.sendMessage(Zarzadzanie.wlacz());
                return true;
            }else{
                sender.sendMessage(Wiadomosci.wiad("command-no-perm").replace("{perm}",permisja));
                return true;
            }
        }
        if (args[0].equalsIgnoreCase("off")) {
            permisja = "dchat.command.togglechat";
            if (sender.hasPermission(permisja)) {
                sender.sendMessage(Zarzadzanie.wylacz());
                return true;
            }else{
                sender.sendMessage(Wiadomosci.wiad("command-no-perm").replace("{perm}",permisja));
                return true;
            }
        }
        if (args[0].equalsIgnoreCase("clear")) {
            permisja = "dchat.command.clear";
            if (sender.hasPermission(permisja)) {
                // Only the second argument is looked at; "-s" or "silent" in any case hides who
                // cleared the chat, and any other word is ignored.
                if(args.length>=2&&(args[1].equalsIgnoreCase("-s")||args[1].equalsIgnoreCase("silent"))){
                    // wyczysc broadcasts its own notice, so nothing is sent back to the sender
                    // directly here.
                    Zarzadzanie.wyczysc(sender,true);
                    return true;
                }else{
                    Zarzadzanie.wyczysc(sender,false);
                    return true;
                }
            }else{
                sender.sendMessage(Wiadomosci.wiad("command-no-perm").replace("{perm}",permisja));
                return true;
            }
        }
        if (args[0].equalsIgnoreCase("addemoji")) {
            permisja = "dchat.command.emoji.add";
            if (sender.hasPermission(permisja)) {
                // Needs at least a trigger and one replacement word.
                if(args.length>=3){
                    // args[1] is the trigger and everything after it is the replacement joined by
                    // single spaces: "addemoji :) big smile" maps ":)" to "big smile".
                    String str = args[2];
                    // The loop starts at args[3], so with exactly three arguments the replacement
                    // is args[2] alone.
                    for (int i = 0; i < args.length - 3; i++) {
                        str = str+" "+args[i+3];
                    }
                    sender.sendMessage(Emotki.dodaj(args[1],str));
                    return true;
                }else{
                    sender.sendMessage(Wiadomosci.wiad("command-addemoji-usage"));
                    return true;
                }
            }else {
                sender.sendMessage(Wiadomosci.wiad("command-no-perm").replace("{perm}",permisja));
                return true;
            }
        }
        if (args[0].equalsIgnoreCase("removeemoji")) {
            permisja = "dchat.command.emoji.remove";
            if (sender.hasPermission(permisja)) {
                if(args.length>=2){
                    // The trigger must equal a stored key exactly, case included, since HashMap
                    // lookups are case-sensitive.
                    sender.sendMessage(Emotki.usun(args[1]));
                    return true;
                }else{
                    sender.sendMessage(Wiadomosci.wiad("command-removeemoji-usage"));
                    return true;
                }
            }else {
                sender.sendMessage(Wiadomosci.wiad("command-no-perm").replace("{perm}",permisja));
                return true;
            }
        }
        if (args[0].equalsIgnoreCase("listemojis")) {
            permisja = "dchat.command.emoji.list";
            if (sender.hasPermission(permisja)) {
                // The list helpers return a header plus one line per entry joined by newlines,
                // sent as a single message.
                sender.sendMessage(Emotki.lista());
                return true;
            }else {
                sender.sendMessage(Wiadomosci.wiad("command-no-perm").replace("{perm}",permisja));
                return true;
            }
        }
        if (args[0].equalsIgnoreCase("addautomessage")) {
            permisja = "dchat.command.automessages.add";
            if (sender.hasPermission(permisja)) {
                if(args.length>=2){
                    // Every word after the subcommand is joined by single spaces: "addautomessage
                    // Welcome to spawn" stores "Welcome to spawn".
                    String str = args[1];
                    for (int i = 0; i < args.length - 2; i++) {
                        str = str+" "+args[i+2];
                    }
                    sender.sendMessage(AutoWiadomosci.dodaj(str));
                    return true;
                }else{
                    sender.sendMessage(Wiadomosci.wiad("command-addautomessage-usage"));
                    return true;
                }
            }else {
                sender.sendMessage(Wiadomosci.wiad("command-no-perm").replace("{perm}",permisja));
                return true;
            }
        }
        if (args[0].equalsIgnoreCase("listautomessages")) {
            permisja = "dchat.command.automessages.list";
            if (sender.hasPermission(permisja)) {
                sender.sendMessage(AutoWiadomosci.lista());
                return true;
            }else {
                sender.sendMessage(Wiadomosci.wiad("command-no-perm").replace("{perm}",permisja));
                return true;
            }
        }
        if (args[0].equalsIgnoreCase("removeautomessage")) {
            permisja = "dchat.command.automessages.remove";
            if (sender.hasPermission(permisja)) {
                if(args.length>=2){
                    // A non-numeric id gets the usage.
                    try {
                        // Out-of-range numbers parse fine and are left to AutoWiadomosci.usun:
                        // with three messages, "removeautomessage 3" gets its error text.
                        sender.sendMessage(AutoWiadomosci.usun(Integer.parseInt(args[1])));
                    } catch (NumberFormatException e) {
                        sender.sendMessage(Wiadomosci.wiad("command-removeautomessage-usage"));
                    }
                    return true;
                }else{
                    sender.sendMessage(Wiadomosci.wiad("command-removeautomessage-usage"));
                    return true;
                }
            }else {
                sender.sendMessage(Wiadomosci.wiad("command-no-perm").replace("{perm}",permisja));
                return true;
            }
        }
        if (args[0].equalsIgnoreCase("startautomessages")) {
            permisja = "dchat.command.automessages.start";
            if (sender.hasPermission(permisja)) {
                // Start and stop send whatever text E_AutoWiadomosci returns for the request.
                sender.sendMessage(E_AutoWiadomosci.stworzWatek());
                return true;
            }else {
                sender.sendMessage(Wiadomosci.wiad("command-no-perm").replace("{perm}",permisja));
                return true;
            }
        }
        if (args[0].equalsIgnoreCase("stopautomessages")) {
            permisja = "dchat.command.automessages.stop";
            if (sender.hasPermission(permisja)) {
                sender.sendMessage(E_AutoWiadomosci.zastopujWatek());
                return true;
            }else {
                sender.sendMessage(Wiadomosci.wiad("command-no-perm").replace("{perm}",permisja));
                return true;
            }
        }
        if (args[0].equalsIgnoreCase("addbadword")) {
            permisja = "dchat.command.badwords.add";
            if (sender.hasPermission(permisja)) {
                if(args.length>=2){
                    // Words are turned into a pattern by default; only a trailing -AROFF stores
                    // them as typed.
                    boolean czyRegex = true;
                    String str = args[1];
                    for (int i = 0; i < args.length - 2; i++) {
                        str = str+" "+args[i+2];
                    }
                    // The flag counts only as the last argument, in any case, and is cut by its
                    // length from the joined text: "addbadword bad word -AROFF" joins to "bad word
                    // -AROFF", loses six characters to "bad word ", and is trimmed to "bad word".
                    if(args[args.length-1].equalsIgnoreCase("-AROFF")){
                        str = str.substring(0, str.length() - args[args.length-1].length()).trim();
                        czyRegex = false;
                    }
                    // -AROFF alone leaves no word to store.
                    sender.sendMessage(str.isEmpty() ? Wiadomosci.wiad("command-addbadword-usage") : Wulgaryzmy.dodaj(str,czyRegex));
                    return true;
                }else{
                    sender.sendMessage(Wiadomosci.wiad("command-addbadword-usage"));
                    return true;
                }
            }else {
                sender.sendMessage(Wiadomosci.wiad("command-no-perm").replace("{perm}",permisja));
                return true;
            }
        }
        if (args[0].equalsIgnoreCase("listbadwords")) {
            permisja = "dchat.command.badwords.list";
            if (sender.hasPermission(permisja)) {
                sender.sendMessage(Wulgaryzmy.lista());
                return true;
            }else {
                sender.sendMessage(Wiadomosci.wiad("command-no-perm").replace("{perm}",permisja));
                return true;
            }
        }
        if (args[0].equalsIgnoreCase("removebadword")) {
            permisja = "dchat.command.badwords.remove";
            if (sender.hasPermission(permisja)) {
                if(args.length>=2){
                    // A non-numeric id gets the usage, as for removeautomessage.
                    try {
                        // The id is the position printed by listbadwords; the range check happens
                        // in Wulgaryzmy.usun.
                        sender.sendMessage(Wulgaryzmy.usun(Integer.parseInt(args[1])));
                    } catch (NumberFormatException e) {
                        sender.sendMessage(Wiadomosci.wiad("command-removebadword-usage"));
                    }
                    return true;
                }else{
                    sender.sendMessage(Wiadomosci.wiad("command-removebadword-usage"));
                    return true;
                }
            }else {
                sender.sendMessage(Wiadomosci.wiad("command-no-perm").replace("{perm}",permisja));
                return true;
            }
        }
        if (args[0].equalsIgnoreCase("addexception")) {
            permisja = "dchat.command.exception.add";
            if (sender.hasPermission(permisja)) {
                if(args.length>=2){
                    String str = args[1];
                    for (int i = 0; i < args.length - 2; i++) {
                        str = str+" "+args[i+2];
                    }
                    // Exceptions are stored as the full joined phrase, spaces included.
                    sender.sendMessage(Wyjatki.dodaj(str));
                    return true;
                }else{
                    sender.sendMessage(Wiadomosci.wiad("command-addexception-usage"));
                    return true;
                }
            }else {
                sender.sendMessage(Wiadomosci.wiad("command-no-perm").replace("{perm}",permisja));
                return true;
            }
        }
        if (args[0].equalsIgnoreCase("removeexception")) {
            permisja = "dchat.command.exception.remove";
            if (sender.hasPermission(permisja)) {
                if(args.length>=2){
                    // Only args[1] is compared with the stored exceptions; later arguments are
                    // ignored.
                    sender.sendMessage(Wyjatki.usun(args[1]));
                    return true;
                }else{
                    sender.sendMessage(Wiadomosci.wiad("command-removeexception-usage"));
                    return true;
                }
            }else {
                sender.sendMessage(Wiadomosci.wiad("command-no-perm").replace("{perm}",permisja));
                return true;
            }
        }
        if (args[0].equalsIgnoreCase("listexceptions")) {
            permisja = "dchat.command.exceptions.list";
            if (sender.hasPermission(permisja)) {
                sender.sendMessage(Wyjatki.lista());
                return true;
            }else {
                sender.sendMessage(Wiadomosci.wiad("command-no-perm").replace("{perm}",permisja));
                return true;
            }
        }
        if (args[0].equalsIgnoreCase("reload")) {
            permisja = "dchat.reload";
            if (sender.hasPermission(permisja)) {
                // Unloading comes before loading, so whatever the unload step saves is what the
                // load step then reads back.
                Ladowanie.wyladuj();
                Ladowanie.zaladuj();
                sender.sendMessage(Wiadomosci.wiad("command-reload"));
                return true;
            }else {
                sender.sendMessage(Wiadomosci.wiad("command-no-perm").replace("{perm}",permisja));
                return true;
            }
        }
        // Reached only for an unrecognised first argument; false makes Bukkit show the command's
        // usage text.
        return false;
    }
}
