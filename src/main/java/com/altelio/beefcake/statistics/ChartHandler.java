/*
 * Builds an AChartEngine line or bar chart of one or more data series plotted against days. Each
 * show method stores the date parts its points carry (years alone, year and month, year and week,
 * year-month-day, or full Dates) and clears the other arrays. It then passes a time-scale code
 * from 1 to 5 to buildChart, which fills the shared dataset, renderer and series arrays.
 * buildChart walks every day of the displayed range, gives each day an x index, places axis labels
 * and data points on those indexes, and sets the visible x window and the y range. createChartView
 * must follow a show call to wrap those objects in a view, and setSeriesVisible later rebuilds the
 * dataset from the stored series and repaints that view.
 */
package com.altelio.beefcake.statistics;

import android.content.Context;
import android.graphics.Paint;

import hirondelle.date4j.DateTime;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class ChartHandler {

    // CONSTANTS ---------------------------------------------------------------------------------//
    
    // Colours
    private static final int baseBackgroundColor = 0xFFE5E5E5;
    
    // Number of days shown for each period
    private static final int YEAR = 367;
    /**
     * Each width is a count of x indexes, one index per day, and pairs with a periodType in
     * buildChart: YEAR with 1, MONTH with 2, QUARTER with 3, SEMESTER with 4 and DECADE with 5.
     */
    private static final int MONTH = 32;
    private static final int QUARTER = 93;
    private static final int SEMESTER = 183;
    private static final int DECADE = 3670;
    
    // Chart type enumerator
    public enum ChartType {line, bar};
    
    // VARIABLES ---------------------------------------------------------------------------------//

    Context context;
    /**
     * Selects the default date range, the label pattern and the x window width; buildChart handles
     * 1 to 5, and any other value falls through every switch, leaving the x window at 0 to 0.
     */
    int periodType;
    /**
     * The length of seriesNames sets the number of series, so seriesColors, seriesVisible, values
     * and maxValues need at least that many entries.
     */
    String[] seriesNames;
    int[] seriesColors;
    /**
     * The show methods assign the arrays they take and set the others to null, and buildChart
     * reads every non-null one.
     */
    int[] years, months, weeks, days;
    Date[] dates;
    /**
     * Set from the show method called (1 years, 2 year-month, 3 week, 4 year-month-day, 5 dates),
     * and picks the label format together with periodType.
     */
    int timeScale;
    /**
     * One array per series, in seriesNames order; entry j is the value of the point whose date
     * sits at position j of the date arrays.
     */
    List<double[]> values;
    double[] maxValues;
    /**
     * buildChart stores the caller's array itself, so the writes made by setSeriesVisible also
     * change the caller's array.
     */
    boolean[] seriesVisible;
    ChartType chartType = ChartType.line; // As default
    /**
     * Set only by createChartView; setSeriesVisible repaints it.
     */
    GraphicalView chartView;
    
    // Chart - Class level so they can be modified afterwards
    XYMultipleSeriesDataset dataset;
    XYMultipleSeriesRenderer renderer;
    /**
     * Hold every series and renderer, visible or not, so setSeriesVisible can bring back a hidden
     * series without rebuilding its points.
     */
    XYSeries[] seriesArray;
    XYSeriesRenderer[] seriesRenderers;
    
    // METHODS -----------------------------------------------------------------------------------//

    public final void showByYear(Context context, int periodType, String[] seriesNames, int[] seriesColours, 
    		int[] years, List<double[]> values, double[] maxValues, boolean[] seriesVisible, ChartType chartType) {
    	this.years = years;
    	this.months = null; this.weeks = null; this.days = null; this.dates = null;
    	// Scale code 1 means the points carry only a year; the nulled arrays make every
    	// date-building step in buildChart skip those fields.
    	this.buildChart(context, 1, periodType, seriesNames, seriesColours, values, maxValues, seriesVisible, chartType);
    }
    
    public final void showByYearMonth(Context context, int periodType, String[] seriesNames, int[] seriesColours, 
    		int[] years, int[] months, List<double[]> values, double[] maxValues, boolean[] seriesVisible, ChartType chartType) {
    	this.years = years;
    	this.months = months;
    	this.weeks = null; this.days = null; this.dates = null;
    	// Months go into Calendar.MONTH, so 0 stands for January.
    	this.buildChart(context, 2, periodType, seriesNames, seriesColours, values, maxValues, seriesVisible, chartType);
    }
    
    public final void showByWeek(Context context, int periodType, String[] seriesNames, int[] seriesColours, 
    		int[] years, int[] weeks, List<double[]> values, double[] maxValues, boolean[] seriesVisible, ChartType chartType) {
    	this.years = years;
    	this.weeks = weeks;
    	this.months = null; this.days = null; this.dates = null;
    	// Weeks go into Calendar.WEEK_OF_YEAR, whose numbering follows the default locale's
    	// Calendar rules.
    	this.buildChart(context, 3, periodType, seriesNames, seriesColours, values, maxValues, seriesVisible, chartType);
    }
    
    public final void showByYearMonthDay(Context context, int periodType, String[] seriesNames, int[] seriesColours, 
    		int[] years, int[] months, int[] days, List<double[]> values, double[] maxValues, boolean[] seriesVisible, ChartType chartType) {
    	this.years = years;
    	this.months = months;
    	this.days = days;
    	this.weeks = null; this.dates = null;
    	// Days are set as Calendar.DAY_OF_YEAR after the month, and Calendar resolves a date from
    	// the most recently set fields, so the day of year decides the date.
    	this.buildChart(context, 4, periodType, seriesNames, seriesColours, values, maxValues, seriesVisible, chartType);
    }
    
    public final void showByDate(Context context, int periodType, String[] seriesNames, int[] seriesColours, 
    		Date[] dates, List<double[]> values, double[] maxValues, boolean[] seriesVisible, ChartType chartType) {
    	this.dates = dates;
    	this.years = null; this.months = null; this.weeks = null; this.days = null;
    	// Full Dates are taken as they are; matching later compares only year, month and day, so
    	// their time of day has no effect.
    	this.buildChart(context, 5, periodType, seriesNames, seriesColours, values, maxValues, seriesVisible, chartType);
    }
    
    /**
     * Every non-null date array and every values array is indexed by the same point index j.
     * Entries 0 and length-1 serve as the oldest and newest points when the range is widened.
     */
    private void buildChart(Context context, int timeScale, int periodType,
            String[] seriesNames, int[] seriesColors, List<double[]> values, double[] maxValues, 
            boolean[] seriesVisible, ChartType chartType) {

        // Copy passed in parameters into instance variables
        this.context = context;
        this.periodType = periodType;
        this.timeScale = timeScale;
        this.seriesNames = seriesNames;
        this.seriesColors = seriesColors;
        this.values = values;
        this.maxValues = maxValues;
        this.seriesVisible = seriesVisible;
        this.chartType = chartType;
        
        // Instantiate dataset object
        this.dataset = new XYMultipleSeriesDataset();

        // Instantiate renderer object
        this.renderer = new XYMultipleSeriesRenderer();

        this.renderer.aC();
        this.renderer.aF();
        this.renderer.C();
        this.renderer.v();
        this.renderer.aa();
        this.renderer.c();
        this.renderer.p();
        this.renderer.H();
        this.renderer.T();
        this.renderer.av();
        this.renderer.W();
        this.renderer.g();
        this.renderer.l(baseBackgroundColor);
        this.renderer.i();
        DefaultRenderer defaultRenderer = this.renderer;
        defaultRenderer.m();
        defaultRenderer.k();
        this.renderer.ap();
        this.renderer.ay();
        this.renderer.az();
        this.renderer.a(Paint.Align.CENTER);
        this.renderer.b(Paint.Align.RIGHT);
        this.renderer.setMargins(new int[] { 70, 70, 70, 70 });
        this.renderer.ag();
        this.renderer.c(1.0);
        this.renderer.a(Paint.Align.CENTER);
        this.renderer.ac();
        this.renderer.v();
        this.renderer.am();
        this.renderer.aj();
        DefaultRenderer titleRenderer = this.renderer;
        titleRenderer.y();
        titleRenderer.z();
        
        // Instantiate series and renderer objects
        this.seriesArray = new XYSeries[this.seriesNames.length];
        this.seriesRenderers = new XYSeriesRenderer[this.seriesNames.length];
        for (int i = 0; i < this.seriesNames.length; i++) {

            // Instantiate series to be used by dataset
            XYSeries series = new XYSeries(this.seriesNames[i]);

            // Instantiate series renderer to be used by multiple series renderer
            XYSeriesRenderer seriesRenderer = new XYSeriesRenderer();
            seriesRenderer.setPointStyle(PointStyle.CIRCLE); 
            // seriesColors and seriesVisible are indexed by i, so an array shorter than
            // seriesNames throws ArrayIndexOutOfBoundsException.
            seriesRenderer.setColor(this.seriesColors[i]);
            seriesRenderer.m();
            seriesRenderer.q();
            seriesRenderer.s();

            // Map series and series renderer to appropriate arrays
            this.seriesArray[i] = series;
            this.seriesRenderers[i] = seriesRenderer;

            // If series has to be visible, add renderer and series to the dataset
            if (this.seriesVisible[i]) {

                // Add series renderer to multiple series renderer
                this.renderer.addSeriesRenderer(seriesRenderer);

                // Add series to dataset
                this.dataset.addSeries(series);
            }
        }

        // startDate becomes the cursor of the day loop below; it starts at now and is moved back
        // by the period switch.
        Calendar startDate = Calendar.getInstance();
        Calendar lastDate = Calendar.getInstance();
        
        // lastDate starts at now and takes only the supplied fields, so the parts a point lacks
        // keep today's values: with years {2020, 2021} alone it becomes today's month and day in
        // 2021.
        if (this.years != null) {
            lastDate.set(Calendar.YEAR, this.years[this.years.length-1]);
        }
        if (this.months != null) {
            // The day is set to 1 before the month so that today's day cannot overflow a shorter
            // month: day 31 with month 1 (February) would otherwise roll into March.
            lastDate.set(Calendar.DAY_OF_MONTH, 1);
            lastDate.set(Calendar.MONTH,this.months[this.months.length-1]);
        }  
        if (this.weeks != null) {
            lastDate.set(Calendar.WEEK_OF_YEAR, this.weeks[this.weeks.length-1]);
        }
        if (this.days != null) {
            lastDate.set(Calendar.DAY_OF_YEAR, this.days[this.days.length-1]);
        }
        if (this.dates != null) {
            lastDate.setTime(this.dates[this.dates.length-1]);
        }
        
        Calendar firstDate = Calendar.getInstance();
        
        // firstDate is built the same way from entry 0 of each supplied array.
        if (this.years != null) {
            firstDate.set(Calendar.YEAR,this.years[0]);
        }
        if (this.months != null) {
            firstDate.set(Calendar.DAY_OF_MONTH, 1);
            firstDate.set(Calendar.MONTH,this.months[0]);
        }  
        if (this.weeks != null) {
            firstDate.set(Calendar.WEEK_OF_YEAR, this.weeks[0]);
        }
        if (this.days != null) {
            firstDate.set(Calendar.DAY_OF_YEAR, this.days[0]);
        }
        if (this.dates != null) {
            firstDate.setTime(this.dates[0]);
        }
        
        // Get the startDate accordingly to period type and dates for x axis
        switch (this.periodType) {
            // Year view: the default start is the first day of the month eleven months before the
            // current one, so twelve whole months end with the current month; on 15 March 2024 it
            // is 1 April 2023.
            case 1:
                startDate.add(Calendar.YEAR,-1);
                startDate.add(Calendar.MONTH,1);
                startDate.set(Calendar.DAY_OF_MONTH,1);
                // When data is older than the default start, start moves to the first of the month
                // before the oldest point's month, so the loop reaches every point.
                if (firstDate.before(startDate)) {
                    startDate.set(Calendar.YEAR, firstDate.get(Calendar.YEAR));
                    startDate.set(Calendar.MONTH, firstDate.get(Calendar.MONTH));
                    startDate.add(Calendar.MONTH, -1);
                }
                break;
            // Month view: the default start is the first day of the previous month; 15 March gives
            // 1 February.
            case 2:
                startDate.add(Calendar.MONTH, -1);
                startDate.set(Calendar.DAY_OF_MONTH,1);
                if (firstDate.before(startDate)) {
                    startDate.set(Calendar.YEAR, firstDate.get(Calendar.YEAR));
                    startDate.set(Calendar.MONTH, firstDate.get(Calendar.MONTH));
                    startDate.add(Calendar.MONTH, -1);
                }
                break;
            // Quarter view: the default start is the first day of the month three months back; 15
            // March gives 1 December of the year before.
            case 3:
                startDate.add(Calendar.MONTH,-3);
                startDate.set(Calendar.DAY_OF_MONTH,1);
                if (firstDate.before(startDate)) {
                    startDate.set(Calendar.YEAR, firstDate.get(Calendar.YEAR));
                    startDate.set(Calendar.MONTH, firstDate.get(Calendar.MONTH));
                    startDate.add(Calendar.MONTH, -1);
                }
                break;
            // Semester view: the default start is six months back on day 1; 15 March gives 1
            // September of the year before.
            case 4:
                startDate.add(Calendar.MONTH,-6);
                startDate.set(Calendar.DAY_OF_MONTH,1);
                if (firstDate.before(startDate)) {
                    startDate.set(Calendar.YEAR, firstDate.get(Calendar.YEAR));
                    startDate.set(Calendar.MONTH, firstDate.get(Calendar.MONTH));
                    startDate.add(Calendar.MONTH, -1);
                }
                break;
            case 5:
                // Decade view: the default start is ten years back in the current month on day 1;
                // 15 March 2024 gives 1 March 2014.
                startDate.add(Calendar.YEAR,-10);
                startDate.set(Calendar.DAY_OF_MONTH,1);
                if (firstDate.before(startDate)) {
                    startDate.set(Calendar.YEAR, firstDate.get(Calendar.YEAR));
                    startDate.set(Calendar.MONTH, firstDate.get(Calendar.MONTH));
                    startDate.add(Calendar.MONTH, -1);
                }
                break;
            default:
                break;
        }
        
        // Get the endDate accordingly to period type and dates for x axis
        Calendar endDate = Calendar.getInstance();
        switch (this.periodType) {
        // Adding a month and then setting day 0 makes the lenient Calendar step back to the last
        // day of the current month: 15 March becomes 15 April, then 31 March. Every period uses
        // this same end.
        case 1:
            endDate.add(Calendar.MONTH, 1);
            endDate.set(Calendar.DAY_OF_MONTH,0);
            // If the newest point lies after that end, the end moves to its year and month; the
            // day of month is kept.
            if (lastDate.after(endDate)) {
                endDate.set(Calendar.YEAR, lastDate.get(Calendar.YEAR));
                endDate.set(Calendar.MONTH, lastDate.get(Calendar.MONTH));
            }
            break;
        case 2:
            endDate.add(Calendar.MONTH, 1);
            endDate.set(Calendar.DAY_OF_MONTH,0);
            if (lastDate.after(endDate)) {
                endDate.set(Calendar.YEAR, lastDate.get(Calendar.YEAR));
                endDate.set(Calendar.MONTH, lastDate.get(Calendar.MONTH));
            }
            break;
        case 3:
            endDate.add(Calendar.MONTH, 1);
            endDate.set(Calendar.DAY_OF_MONTH,0);
            if (lastDate.after(endDate)) {
                endDate.set(Calendar.YEAR, lastDate.get(Calendar.YEAR));
                endDate.set(Calendar.MONTH, lastDate.get(Calendar.MONTH));
            }
            break;
        case 4:
            endDate.add(Calendar.MONTH, 1);
            endDate.set(Calendar.DAY_OF_MONTH,0);
            if (lastDate.after(endDate)) {
                endDate.set(Calendar.YEAR, lastDate.get(Calendar.YEAR));
                endDate.set(Calendar.MONTH, lastDate.get(Calendar.MONTH));
            }
            break;
        case 5:
            endDate.add(Calendar.MONTH, 1);
            endDate.set(Calendar.DAY_OF_MONTH,0);
            if (lastDate.after(endDate)) {
                endDate.set(Calendar.YEAR, lastDate.get(Calendar.YEAR));
                endDate.set(Calendar.MONTH, lastDate.get(Calendar.MONTH));
            }
            break;
        default:
            break;
    }        
        
        // Add datapoints to the series
        int i = 0;
        // Holds the index of the latest day that received a point, and stays 0 when no point
        // matches.
        int previousWithData = 0;

        // Iterates each day in the range
        while (startDate.before(endDate)) {
            int year = startDate.get(Calendar.YEAR);
            int month = startDate.get(Calendar.MONTH);
            int day = startDate.get(Calendar.DAY_OF_MONTH);
            // date4j months count from 1, unlike Calendar, hence month+1; the label tests below
            // use date4j numbering, where getMonth() 1 is January and getWeekDay() 1 is Sunday.
            DateTime dateTime = new DateTime(year, month+1, day, 0, 0, 0, 0);
            switch (this.periodType) {
            // Year view: for month-based scales each month's first day gets the short month name,
            // with the year on a second line in January. For the week scale, Sundays are labelled,
            // numbered only when the week index from 1 January is 1, 6, 11 and so on, and empty
            // otherwise. Scale 1 gets no labels.
            case 1:
                if (this.timeScale==2 || this.timeScale==4 || this.timeScale==5) {
                    if (dateTime.getMonth()==1 && dateTime.getDay()==1) {
                        this.renderer.addXTextLabel(i,dateTime.format("MMM", Locale.getDefault()) + System.getProperty("line.separator") + dateTime.format("YYYY", Locale.getDefault()));
                    } else if (dateTime.getDay()==1) {
                        this.renderer.addXTextLabel(i,dateTime.format("MMM", Locale.getDefault()));
                    }
                } else if (this.timeScale==3) {
                    if (dateTime.getMonth()%12==1
                            && dateTime.getWeekIndex(new DateTime(dateTime.getYear(), 1, 1, 0, 0, 0, 0)) == 1
                            && dateTime.getWeekDay() == 1) {
                        this.renderer.addXTextLabel(i,dateTime.getWeekIndex(new DateTime(dateTime.getYear(), 1, 1, 0, 0, 0, 0)) + System.getProperty("line.separator") + dateTime.format("YYYY", Locale.getDefault()));
                    } else if (dateTime.getWeekDay() == 1
                            && dateTime.getWeekIndex(new DateTime(dateTime.getYear(), 1, 1, 0, 0, 0, 0)) % 5 == 1) {
                        this.renderer.addXTextLabel(i, dateTime.getWeekIndex(new DateTime(dateTime.getYear(), 1, 1, 0, 0, 0, 0)).toString());
                    } else if (dateTime.getWeekDay() == 1) {
                        this.renderer.addXTextLabel(i,"");
                    }
                }
                break;
            // Month view: for day scales every day gets a label, with the month and year on day 1,
            // the day number on odd days and an empty label on even days; the week scale numbers
            // every Sunday.
            case 2:
                if (this.timeScale==4 || this.timeScale==5) {
                    if (dateTime.getDay()==1) {
                        this.renderer.addXTextLabel(i,dateTime.getDay() + System.getProperty("line.separator") +dateTime.format("MMM", Locale.getDefault()) + " "
                                + dateTime.format("YYYY", Locale.getDefault()));  
                    } else if (dateTime.getDay()%2==1) {
                        this.renderer.addXTextLabel(i,String.valueOf(dateTime.getDay()));
                    } else {
                        this.renderer.addXTextLabel(i,"");
                    }
                } else if (this.timeScale==3) {
                    if (dateTime.getMonth()%12==1
                            && dateTime.getWeekIndex(new DateTime(dateTime.getYear(), 1, 1, 0, 0, 0, 0)) == 1
                            && dateTime.getWeekDay() == 1) {
                        this.renderer.addXTextLabel(i,dateTime.getWeekIndex(new DateTime(dateTime.getYear(), 1, 1, 0, 0, 0, 0)) + System.getProperty("line.separator") + dateTime.format("YYYY", Locale.getDefault()));
                    } else if (dateTime.getWeekDay() == 1) {
                        this.renderer.addXTextLabel(i, dateTime.getWeekIndex(new DateTime(dateTime.getYear(), 1, 1, 0, 0, 0, 0)).toString());
                    } else {
                        this.renderer.addXTextLabel(i,"");
                    }
                }
                break;
            case 3:
                // Quarter view: the month scale gets month names on first days, with the year
                // added in January, April, July and October (getMonth()%3==1). Day scales add the
                // day number on days 1, 11, 21 and 31, with the month and sometimes the year on
                // day 1.
                if (this.timeScale==2) {
                    if (dateTime.getMonth()%3==1 && dateTime.getDay()==1) {
                        this.renderer.addXTextLabel(i,dateTime.format("MMM", Locale.getDefault()) + System.getProperty("line.separator") + dateTime.format("YYYY", Locale.getDefault()));
                    } else if (dateTime.getDay()==1) {
                        this.renderer.addXTextLabel(i,dateTime.format("MMM", Locale.getDefault()));
                    }
                } else if (this.timeScale==4 || this.timeScale==5) {
                    if (dateTime.getMonth()%3==1 && dateTime.getDay()==1) {
                        this.renderer.addXTextLabel(i,dateTime.getDay() + System.getProperty("line.separator") + dateTime.format("MMM", Locale.getDefault()) + System.getProperty("line.separator") + dateTime.format("YYYY", Locale.getDefault()));
                    } else if (dateTime.getDay()==1) {
                        this.renderer.addXTextLabel(i,dateTime.getDay() + System.getProperty("line.separator") + dateTime.format("MMM", Locale.getDefault()));
                    } else if (dateTime.getDay()%10==1) {
                        this.renderer.addXTextLabel(i,String.valueOf(dateTime.getDay()));
                    } else {
                        this.renderer.addXTextLabel(i,"");    
                    }
                } else if (this.timeScale==3) {
                    if (dateTime.getMonth()%12==1
                            && dateTime.getWeekIndex(new DateTime(dateTime.getYear(), 1, 1, 0, 0, 0, 0)) == 1
                            && dateTime.getWeekDay() == 1) {
                        this.renderer.addXTextLabel(i,dateTime.getWeekIndex(new DateTime(dateTime.getYear(), 1, 1, 0, 0, 0, 0)) + System.getProperty("line.separator") + dateTime.format("YYYY", Locale.getDefault()));
                    } else if (dateTime.getWeekDay() == 1) {
                        this.renderer.addXTextLabel(i, dateTime.getWeekIndex(new DateTime(dateTime.getYear(), 1, 1, 0, 0, 0, 0)).toString());
                    }
                }
                break;
            case 4:
                // Semester view: month names go on first days, with the year added in January and
                // July (getMonth()%6==1); the week scale numbers Sundays of odd week indexes such
                // as 1, 3 and 5 and leaves the other Sundays empty.
                if (this.timeScale==2 || this.timeScale==4 || this.timeScale==5) {
                    if (dateTime.getMonth()%6==1 && dateTime.getDay()==1) {
                        this.renderer.addXTextLabel(i,dateTime.format("MMM", Locale.getDefault()) + System.getProperty("line.separator") + dateTime.format("YYYY", Locale.getDefault()));
                    } else if (dateTime.getDay()==1) {
                        this.renderer.addXTextLabel(i,dateTime.format("MMM", Locale.getDefault()));
                    }
                } else if (this.timeScale==3) {
                    if (dateTime.getMonth()%12==1
                            && dateTime.getWeekIndex(new DateTime(dateTime.getYear(), 1, 1, 0, 0, 0, 0)) == 1
                            && dateTime.getWeekDay() == 1) {
                        this.renderer.addXTextLabel(i,dateTime.getWeekIndex(new DateTime(dateTime.getYear(), 1, 1, 0, 0, 0, 0)) + System.getProperty("line.separator") + dateTime.format("YYYY", Locale.getDefault()));
                    } else if (dateTime.getWeekDay() == 1
                            && dateTime.getWeekIndex(new DateTime(dateTime.getYear(), 1, 1, 0, 0, 0, 0)) % 2 == 1) {
                        this.renderer.addXTextLabel(i, dateTime.getWeekIndex(new DateTime(dateTime.getYear(), 1, 1, 0, 0, 0, 0)).toString());
                    } else if (dateTime.getWeekDay() == 1) {
                        this.renderer.addXTextLabel(i,"");
                    }
                }
                break;
            case 5:
                // Decade view: for all five scales, only 1 January of each year gets a label, the
                // year.
                if (this.timeScale==1 || this.timeScale== 2 || this.timeScale==3 || this.timeScale==4 || this.timeScale==5) {
                    if (dateTime.getMonth()%12 == 1  && dateTime.getDay()==1) {
                        this.renderer.addXTextLabel(i,dateTime.format("YYYY", Locale.getDefault()));
                    }
                }
                break;
            }
            // The point count comes from years or dates, one of which each show method fills, so
            // every supplied date array and values array must be at least this long.
            int length = 0;
            if (this.years != null) {
                length = this.years.length;
            } 
            if (this.dates != null) {
                length = this.dates.length;
            }
            
            // Each day rescans every point, so the work grows as days times points: a decade range
            // of about 3,650 days with 500 points builds over 1.8 million Calendars.
            for (int j = 0;j<length;j++) {
                // d is rebuilt for each point from the supplied fields, in the same order as
                // firstDate and lastDate.
                Calendar d = Calendar.getInstance();
                d.set(Calendar.MONTH, 1);
                d.set(Calendar.DAY_OF_MONTH, 1);
                if (years != null) {
                    d.set(Calendar.YEAR,this.years[j]);
                }
                if (months != null) {
                    d.set(Calendar.MONTH, this.months[j]);
                }  
                if (weeks != null) {
                    d.set(Calendar.WEEK_OF_YEAR, this.weeks[j]);
                }
                if (days != null) {
                    d.set(Calendar.DAY_OF_YEAR, this.days[j]);
                }
                if (dates != null) {
                    d.setTime(this.dates[j]);
                }            

                // Only year, month and day are compared, so time of day is ignored; several points
                // on the same day each add an entry at the same x.
                if (startDate.get(Calendar.YEAR) == d.get(Calendar.YEAR)
                        && startDate.get(Calendar.MONTH) == d.get(Calendar.MONTH)
                        && startDate.get(Calendar.DAY_OF_MONTH) == d.get(Calendar.DAY_OF_MONTH)) {

                    // Every series, hidden ones included, receives entry j of its own values
                    // array, so hiding a series never drops its data.
                    for (int k = 0; k < this.seriesArray.length; k++) {
                        this.seriesArray[k].add(i, this.values.get(k)[j]);
                        previousWithData = i;
                    }                
                }
            }
            // Adding to DAY_OF_MONTH rolls over month and year ends, so the cursor visits each
            // calendar day once.
            startDate.add(Calendar.DAY_OF_MONTH, 1);
            i++;
        }

        // Set the first and last values for x axis
        int startOnMonth = 0;
        int endOnMonth = 0;    
        
        switch (this.periodType) {
            case 1:
                // When the last point plus a 20-day margin passes the window width
                // (previousWithData + 20 > 367), the window is YEAR wide and ends 20 indexes after
                // the last point. Otherwise it covers the last YEAR indexes of the range, possibly
                // starting below 0. Example: i = 500 and previousWithData = 400 give a start of 53
                // and an end of 420.
                if (i-YEAR-(i-previousWithData-20) > 0) {
                    startOnMonth = i-YEAR-(i-previousWithData-20);    
                    endOnMonth = i-(i-previousWithData-20);    
                } else {
                    startOnMonth = i-YEAR;  
                    endOnMonth = i;
                }
                break;
            case 2:
                // Same rule with MONTH width and a 2-day margin: i = 60 and previousWithData = 40
                // give a start of 10 and an end of 42.
                if (i-MONTH-(i-previousWithData-2) > 0) {
                    startOnMonth = i-MONTH-(i-previousWithData-2);    
                    endOnMonth = i-(i-previousWithData-2);    
                } else {
                    startOnMonth = i-MONTH;  
                    endOnMonth = i;
                }
                break;
            case 3:
                // Same rule with QUARTER width and a 6-day margin.
                if (i-QUARTER-(i-previousWithData-6) > 0) {
                    startOnMonth = i-QUARTER-(i-previousWithData-6);    
                    endOnMonth = i-(i-previousWithData-6);   
                } else {
                    startOnMonth = i-QUARTER; 
                    endOnMonth = i;
                }
                break;
            case 4:
                // Same rule with SEMESTER width and a 10-day margin.
                if (i-SEMESTER-(i-previousWithData-10) > 0) {
                    startOnMonth = i-SEMESTER-(i-previousWithData-10);    
                    endOnMonth = i-(i-previousWithData-10);    
                } else {
                    startOnMonth = i-SEMESTER;  
                    endOnMonth = i;
                }
                break;
            case 5:
                // Same rule with DECADE width and a 200-day margin.
                if (i-DECADE-(i-previousWithData-200) > 0) {
                    startOnMonth = i-DECADE-(i-previousWithData-200);    
                    endOnMonth = i-(i-previousWithData-200);   
                } else {
                    startOnMonth = i-DECADE;  
                    endOnMonth = i;
                }
                break;
            default:
                break;
        }
        
        // Takes the largest maximum among visible series; 0 counts as not yet set, and with no
        // visible series the result stays 0, so the y range collapses to 0.
        double maxValue = 0;
        for (int j = 0; j < this.maxValues.length; j++) {
            if (this.seriesVisible[j]) {
                if (maxValue==0) {
                    maxValue = this.maxValues[j];
                } else if (this.maxValues[j]>maxValue) {
                    maxValue = this.maxValues[j];
                }
            }
        }
        
        // Only the initial window is set; days outside it still hold their points and labels.
        this.renderer.setXAxisMin(startOnMonth, 0);
        this.renderer.setXAxisMax(endOnMonth,0);
        // The y range is padded by 5% on each side: a maximum of 200 gives -10 to 210.
        this.renderer.setYAxisMin(-(maxValue*0.05));
        this.renderer.setYAxisMax(maxValue*1.05);
        this.renderer.a(new double[]{0, i, 0, 0});
        this.renderer.c(2.0);
    }
    
    /**
     * seriesNumber counts from 1, so 1 toggles seriesVisible[0]. A show call and createChartView
     * must come first; otherwise the null renderer, dataset or chartView throws
     * NullPointerException.
     */
    public final void setSeriesVisible(boolean visible, int seriesNumber) {
        seriesVisible[seriesNumber-1] = visible;
        
        // All renderers and series are removed and re-added in seriesNames order to keep them
        // paired by position; the stored series keep their points, so no data is re-read.
        renderer.removeAllRenderers();

        dataset.clear();
            
        for (int i = 0; i < seriesNames.length; i++) {
            
            // If series has to be visible, add renderer and series to the dataset
            if (seriesVisible[i]) {

                // Add series renderer to multiple series renderer
                renderer.addSeriesRenderer(seriesRenderers[i]);

                // Add series to dataset
                dataset.addSeries(seriesArray[i]);
            }
        } 
        
        // Recomputes the y range with the same rule as buildChart for the new visible set; the x
        // window is left as it was.
        double maxValue = 0;
        for (int i = 0; i < maxValues.length; i++) {
            if (seriesVisible[i]) {
                if (maxValue==0) {
                    maxValue = maxValues[i];
                } else if (maxValues[i]>maxValue) {
                    maxValue = maxValues[i];
                }
            }
        }
        
        renderer.setYAxisMin(-(maxValue*0.05));
        renderer.setYAxisMax(maxValue*1.05);
        
        chartView.repaint();
    }
    
    // Creates a chart view to handle and display the graph
    protected final GraphicalView createChartView () {
        // The view is reset first, so a null chartType returns null instead of a previous view;
        // the dataset and renderer come from the last show call.
        this.chartView = null;
        if (this.chartType == ChartType.line) {
            this.chartView = ChartFactory.getLineChartView(this.context, this.dataset, this.renderer);
        } else if (this.chartType == ChartType.bar) {
            this.chartView = ChartFactory.getBarChartView(this.context, this.dataset, this.renderer, BarChart.Type.DEFAULT);
        }
        return this.chartView;
    }    
}
