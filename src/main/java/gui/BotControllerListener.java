/*
 * Callbacks made from the controller's action thread before and after each action.
 */
package gui;

public interface BotControllerListener 
{
    public void onBotControllerStarted();
    
    public void onBotControllerFinished();
}
