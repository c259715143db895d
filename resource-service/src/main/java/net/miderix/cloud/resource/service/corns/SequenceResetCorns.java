/*
 * Scheduled jobs that each call SequenceService.reset with one ResetCycle, from daily to yearly,
 * on a matching cron timetable in the server's default time zone.
 */
package net.miderix.cloud.resource.service.corns;

import net.miderix.cloud.resource.core.enums.ResetCycle;
import net.miderix.cloud.resource.service.service.SequenceService;

import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 序列重置定时
 */
@Component
public class SequenceResetCorns {

	private final SequenceService service;

	public SequenceResetCorns(SequenceService service) {
		this.service = service;
	}

	/**
	 * 每天重置序列
	 */
	@Scheduled(cron = "@daily")
	public void day() {
		// Spring's cron macros fire at midnight, so on the first of January the day, month,
		// quarter, half-year and year jobs all run.
		service.reset(ResetCycle.DAY);
	}

	/**
	 * 每周重置序列
	 */
	@Scheduled(cron = "@weekly")
	public void week() {
		service.reset(ResetCycle.WEEK);
	}

	/**
	 * 每月重置序列
	 */
	@Scheduled(cron = "@monthly")
	public void month() {
		service.reset(ResetCycle.MONTH);
	}

	/**
	 * 每季度重置序列
	 */
	@Scheduled(cron = "0 0 0 1 1,4,7,10 ? ")
	public void quarter() {
		// Six-field cron: midnight on the first day of January, April, July and October.
		service.reset(ResetCycle.QUARTER);
	}

	/**
	 * 每半年重置序列
	 */
	@Scheduled(cron = "0 0 0 1 1,7 ? ")
	public void halfYear() {
		// Midnight on the first day of January and July.
		service.reset(ResetCycle.HALF_YEAR);
	}

	/**
	 * 每年重置序列
	 */
	@Scheduled(cron = "@yearly")
	public void year() {
		service.reset(ResetCycle.YEAR);
	}
}
