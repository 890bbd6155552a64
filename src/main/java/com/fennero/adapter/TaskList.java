package com.fennero.adapter;

/**
 * One row of taskList: a task step's name and its start and end dates as plain text.
 */
public class TaskList {
	protected String taskName;
	protected String taskStartDate;
	protected String taskEndDate;

	public TaskList() {

	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public String getTaskStartDate() {
		return taskStartDate;
	}

	public void setTaskStartDate(String taskStartDate) {
		this.taskStartDate = taskStartDate;
	}

	public String getTaskEndDate() {
		return taskEndDate;
	}

	public void setTaskEndDate(String taskEndDate) {
		this.taskEndDate = taskEndDate;
	}
}
