/*
 * Holds a registered count, a needed count and a validation flag, starting at 0, 0 and false.
 */
package com.fennero.adapter;

public class StatistikTotal {
	private int registered;
	private int needed;
	private boolean validateResult;
	
    public StatistikTotal(){
        this.registered = 0;
        this.needed = 0;
        this.validateResult = false;
    }
    
    public Boolean getValidateResult(){
        return this.validateResult;
    }
    
    /**
     * A null argument throws NullPointerException when it is unboxed into the boolean field.
     */
    public void setValidateResult(Boolean validateResult){
        this.validateResult = validateResult;
    }
	
	public int getRegistered() {
		return registered;
	}
	public void setRegistered(int registered) {
		this.registered = registered;
	}
	public int getNeeded() {
		return needed;
	}
	public void setNeeded(int needed) {
		this.needed = needed;
	}
}
