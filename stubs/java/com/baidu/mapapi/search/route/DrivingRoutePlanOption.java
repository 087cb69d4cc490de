// Stand-in for the Baidu map SDK's DrivingRoutePlanOption: a driving route's two ends.
package com.baidu.mapapi.search.route;

public class DrivingRoutePlanOption {

	public PlanNode mFrom;
	public PlanNode mTo;

	public DrivingRoutePlanOption from(PlanNode from) {
		mFrom = from;
		return this;
	}

	public DrivingRoutePlanOption to(PlanNode to) {
		mTo = to;
		return this;
	}
}
