package opcontroller;

import configreader.ConfigReader;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class OpController extends JavaPlugin implements Listener {

	public void onEnable(){
		System.out.println("OpController:: LOADED");
		
		//register listener
		getServer().getPluginManager().registerEvents(this, this);
		
		System.out.println("*************************************************");
		System.out.println("OpController:: reading config");
		
		// read blocked commands, blocked mobs and untrusted player names
		// from their separate files
		ConfigReader.readConfigs();
		
		System.out.println("OpController:: read config");
		
	}
	
	public void onDisable(){
		System.out.println("OpController::  DISABLED");
	}

	@EventHandler
	public void onEntitySpawn(CreatureSpawnEvent event){
		String spawned = event.getEntityType().toString().toLowerCase();

		if (!ConfigReader.isAllowedMob(spawned)){
			System.out.println("OpController:: Illegal mobspawn !! Killing a : "+spawned+".");
			event.getEntity().remove();
		}
	}	
	
	@EventHandler	
	public void onPlayerCommandPreprocessEvent(PlayerCommandPreprocessEvent event){
		String player = event.getPlayer().getName();
		String command = event.getMessage();
		int amount = 1;
		
		String[] commandParts = command.split(" +");
		// only commands of untrusted players are checked
		if(!ConfigReader.isTrusted(player)){
			// check legal mob spawn amount
			if (commandParts.length > 2){
				try {
					amount = Integer.parseInt(commandParts[2]);
				} catch (NumberFormatException e) {
					// third argument is not an amount, keep the default
				}
			}
			
			// check if command tries to spawn mobs
			if(command.toLowerCase().contains("spawnmob")){
				// if amount is greater than 50
				if (amount > 50){
					event.setCancelled(true);
					System.out.println("OpController:: Illegal mobspawn -> " + player + " Tried " + commandParts[1] + "(" + commandParts[2] + ")" );
				}
				
				// check if mob is allowed
				if(commandParts.length > 1 && !ConfigReader.isAllowedMob(commandParts[1])){
					event.setCancelled(true);
					System.out.println("Opcontroller: Illegal mobspawn -> " + player + " Tried to spawn  "+ (commandParts.length > 2 ? commandParts[2] : String.valueOf(amount)) +" "+commandParts[1] );
				}
				
			}
			// check if command is allowed
				if(!ConfigReader.isLegalCommand(commandParts[0])){
					event.setCancelled(true);
					System.out.println("Opcontroller: Illegal command -> " + player + " Tried "+ commandParts[0] );
				}
		}
	}
}
