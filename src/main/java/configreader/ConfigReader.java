/*
 * Loads three name lists (blocked commands, blocked mobs, untrusted players) from text files under
 * plugins/opController in the working directory and answers case-insensitive membership checks
 * against them. readConfigs must run first: it creates any missing directory and files, then
 * replaces each static list with the lines Reader keeps. Until it runs, the lists are empty and
 * every check returns true.
 */
package configreader;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ConfigReader{
	public static ArrayList<String> blockedCommandList = new ArrayList<String>();
	public static ArrayList<String> blockedMobList  = new ArrayList<String>();
	public static ArrayList<String> untrustedList = new ArrayList<String>();
	
	public static void readConfigs() {
		// check for directory and file
		checkForConfigFiles();
		
		// All three streams are opened before any list is replaced, so if one file cannot be
		// opened, no list is reloaded.
		try {
			FileInputStream blockCommands = new FileInputStream(System.getProperty("user.dir")+"/plugins/opController/blockcommands.txt");
			FileInputStream blockmobs = new FileInputStream(System.getProperty("user.dir")+"/plugins/opController/blockmobs.txt");
			FileInputStream untrusted = new FileInputStream(System.getProperty("user.dir")+"/plugins/opController/untrusted.txt");
			
			
			// blockedCommands file
			blockedCommandList = Reader(blockCommands);
			System.out.println("opControl:: Loaded "+blockedCommandList.size()+" blocked commands.");
			
			// blockedMobs file
			blockedMobList = Reader(blockmobs);
			System.out.println("opControl:: Loaded "+blockedMobList.size()+" blocked Mobs.");		
			
			// untrusted file
			untrustedList = Reader(untrusted);
			System.out.println("opControl:: Loaded "+untrustedList.size()+" untrusted players.");	
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
	}
	
	private static void checkForConfigFiles(){
		//check for directory
		new File(System.getProperty("user.dir")+"/plugins/opController").mkdirs();
		
		//create the (not existing) files
		File blockCommands = new File (System.getProperty("user.dir")+"/plugins/opController/blockcommands.txt");
		File blockmobs= new File       (System.getProperty("user.dir")+"/plugins/opController/blockmobs.txt");
		File untrusted = new File      (System.getProperty("user.dir")+"/plugins/opController/untrusted.txt");

		
		// create every file, if it does not exist
		try {
			// createNewFile leaves an existing file untouched, so saved entries survive; an
			// IOException here skips the files after it.
			blockCommands.createNewFile();
			blockmobs.createNewFile();
			untrusted.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Linear, case-insensitive scan: with "ABC" listed, "abc" is untrusted; an empty list trusts
	 * everyone.
	 */
	public static boolean isTrusted(String playerName){
		boolean trusted = true;
		for (int i = 0 ; i < untrustedList.size(); i++){
			if(untrustedList.get(i).equalsIgnoreCase(playerName)) trusted = false;
		}
		return trusted;
	}
	
	public static boolean isLegalCommand(String command){
		boolean legal = true;
		for (int i = 0 ; i < blockedCommandList.size(); i++){
			if(blockedCommandList.get(i).equalsIgnoreCase(command)) legal = false;
		}
		
		return legal;
	}
	
	private static ArrayList<String> Reader(FileInputStream fstream){
		ArrayList<String> data = new ArrayList<String>();
		
		   try {
			   // skip comment lines starting with '#' and blank lines
				  DataInputStream in = new DataInputStream(fstream);
				  BufferedReader br = new BufferedReader(new InputStreamReader(in));
				  String strLine;
				  while ((strLine = br.readLine()) != null)   {
				    // The '#' test runs before trimming, so "  #note" becomes an entry; kept lines
				    // are not trimmed, so trailing spaces prevent later matches.
				    if(strLine.startsWith("#")) continue;
				    if (strLine.trim().length() > 0){
				    	data.add(strLine);
				    }
				  }
				  in.close();
			      return data;
		    } catch (Exception e){//Catch exception if any
		      System.err.println("Error: " + e.getMessage());
		    }
		return data;
	}

	/**
	 * Same scan as isTrusted: true unless some entry equals mobName, ignoring case.
	 */
	public static boolean isAllowedMob(String mobName) {
		boolean allowed = true;
		for (int i = 0 ; i < blockedMobList.size(); i++){
			if(blockedMobList.get(i).equalsIgnoreCase(mobName)) allowed = false;
		}
		return allowed;
	}
}
