/*
 * Feeds a guide grid of channels and their events to the custom recycler view. Rows 0 to 2 are
 * header rows, and each later row is one channel whose first cell is the channel and whose other
 * cells are its events. getItemViewType maps a position to a cell type from 1 to 6, and
 * onCreateViewHolder turns that type into a holder through the matching factory. onBindViewHolder
 * picks the factory by holder class and computes its item from the shared guide field. The count
 * and time queries return 0 or null while the guide, its channels or its programs are missing.
 */
package tvguide.adapter;

import android.text.format.DateUtils;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ui.callbacks.TimelineAction;
import eu.obvano.tv.views.TvGuideRecyclerView;
import listeners.Callback;
import app.home.model.CardModel;
import eu.obvano.data.model.Channel;
import app.home.model.GuideData;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class TvGuideAdapter extends TvGuideRecyclerView.GuideAdapter {
    /**
     * Attached to every event holder in onCreateViewHolder, and to no other cell.
     */
    public final TimelineAction clickListener;

    /**
     * Set from outside; every count, time and bind query reads it afresh, so replacing it changes
     * all of them.
     */
    public GuideData guide;

    public final ViewHolderFactory<Channel> channelFactory;
    public final ViewHolderFactory<Date> dateFactory;
    public final ViewHolderFactory<CardModel> eventFactory;
    public final ViewHolderFactory<?> nowFactory;
    public final ViewHolderFactory<?> timeBackgroundFactory;
    public final ViewHolderFactory<Date> timeFactory;

    public Callback callback;

    public TvGuideAdapter(
            ViewHolderFactory<Channel> channelFactory,
            ViewHolderFactory<Date> dateFactory,
            ViewHolderFactory<CardModel> eventFactory,
            ViewHolderFactory<?> nowFactory,
            ViewHolderFactory<?> timeBackgroundFactory,
            ViewHolderFactory<Date> timeFactory) {
        this.channelFactory = channelFactory;
        this.dateFactory = dateFactory;
        this.eventFactory = eventFactory;
        this.nowFactory = nowFactory;
        this.timeBackgroundFactory = timeBackgroundFactory;
        this.timeFactory = timeFactory;
        this.clickListener = new TimelineAction(this, 20);
    }

    @Override
    public int getRowCount() {
        GuideData guide = this.guide;
        if (guide!= null) {
            List<Channel> channelList = guide.channels;
            if (channelList != null) {
                // One per channel; the three header rows are not part of this number.
                return channelList.size();
            }
        }
        return 0;
    }

    @Override
    public long getStartTime() {
        GuideData guide = this.guide;
        if (guide != null) {
            Date startTime = guide.startTime;
            if (startTime != null) {
                return startTime.getTime();
            }
        }
        // 0 stands for "no guide or no start time", the same value getEndTime uses.
        return 0L;
    }

    @Override
    public long getEndTime() {
        GuideData guide = this.guide;
        if (guide != null) {
            Date endTime = guide.endTime;
            if (endTime != null) {
                return endTime.getTime();
            }
        }
        return 0L;
    }

    @Override
    public Pair<Long, Long> getProgramTimes(int rowIndex, int programIndex) {
        CardModel event = this.getEventAt(rowIndex, programIndex);
        if (event ==null)
            return null;
        // Both times are epoch milliseconds, so an event from 20:00 to 21:00 gives a second value
        // 3,600,000 larger than the first.
        Pair<Long, Long> pair = new Pair<>(event.startTime.getTime(), event.endTime.getTime());
        return pair;
    }

    @Override
    public int getProgramCount(int rowIndex) {
        GuideData guide = this.guide;
        if (guide ==null)
            return 0 ;
        List<Channel> channelList = guide.channels;
        if (channelList != null) {
            Integer value = null;
            Map<Long, List<CardModel>> programs = guide.programs;
            if (programs != null) {
                // rowIndex is used here as a channel index as it stands, whereas onBindViewHolder
                // subtracts 3 first.
                List<CardModel> eventList = programs.get(channelList.get(rowIndex).id);
                if(eventList!=null) {
                    value = eventList.size();
                }
            }
            if (value != null) {
                return value;
            }
        }
        return 0;
    }

    @Override
    public int getCellCount(int column) {
        // The test uses the middle of the guide's span, so a span from 12:00 to 24:00 is tested at
        // 18:00; with no guide, time 0 is tested.
        if (column != 2) {
            return super.getCellCount(column);
        }
        // The "now" row is only shown while the guide covers today.
        Date midTime = this.getMidTime();
        return DateUtils.isToday(midTime != null ? midTime.getTime() : 0L) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        TvGuideViewHolder holder;

        // Each case must match a value getItemViewType returns, and any other type throws.
        switch (viewType) {
            case 1:
                holder = this.channelFactory.createViewHolder(parent);
                break;

            case 2:
                holder = this.dateFactory.createViewHolder(parent);
                break;

            case 3:
                holder = this.eventFactory.createViewHolder(parent);
                holder.listener = this.clickListener;
                break;

            case 4:
                holder = this.nowFactory.createViewHolder(parent);
                break;

            case 5:
                holder = this.timeBackgroundFactory.createViewHolder(parent);
                break;

            case 6:
                holder = this.timeFactory.createViewHolder(parent);
                break;

            default:
                throw new IllegalArgumentException("Unsupported view type: " + viewType);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column)
    {

        TvGuideViewHolder tvGuideViewHolder = (TvGuideViewHolder) holder;
        // Holders are matched by the class each factory reports, so "now" and time background
        // holders match no branch and stay unbound.
        if (dateFactory.getViewHolderClass().isInstance((tvGuideViewHolder))) {
            Date date = this.getMidTime();
            dateFactory.bindViewHolder((tvGuideViewHolder), date);
        } else if (channelFactory.getViewHolderClass().isInstance((tvGuideViewHolder)))
        {
            GuideData guideData = this.guide;
            // Channel rows start at row 3, so row 3 binds channel 0.
            Channel channel = guideData.channels.get(row-3);
            channelFactory.bindViewHolder((tvGuideViewHolder), channel);
        } else if (eventFactory.getViewHolderClass().isInstance((tvGuideViewHolder))) {
            // Column 0 holds the channel, so column 1 is the first event; row 4, column 2 gives
            // event 1 of channel 1.
            CardModel event = this.getEventAt(row - 3, column - 1);
            eventFactory.bindViewHolder((tvGuideViewHolder), event);
        } else if (timeFactory.getViewHolderClass().isInstance((tvGuideViewHolder))) {
            // With a guide start of 18:00, column 1 shows 18:00 and column 4 shows 19:30.
            Calendar calendar = Calendar.getInstance();
            long time = this.getStartTime();
            calendar.setTimeInMillis(time);
            // Each time label is 30 minutes after the previous one (12 = Calendar.MINUTE).
            int count = (column - 1) * 30;
            calendar.add(12, count);
            ViewHolderFactory<Date> factory = timeFactory;
            Date value = calendar.getTime();
            factory.bindViewHolder((tvGuideViewHolder), value);
        }
    }

    @Override
    public int getItemViewType(int position) {
        TvGuideRecyclerView.IndexPath location = this.getIndexPath(position);
        // Row 0: date and time labels, row 1: time background, row 2: "now" marker,
        // other rows: channel in the first cell, events after it.
        int id = 1;
        int row = location.row;
        if (row == 0) {
            // Item 0 of the top row is the date label, and every other item is a time label.
            return location.item == 0 ? 2 : 6;
        } else {
            if (row != 1) {
                if (row != 2) {
                    // In channel rows item 0 keeps type 1, the channel cell.
                    if (location.item != 0)
                        id = 3;
                } else {
                    id = 4;
                }
            } else {
                id = 5;
            }
        }
        return id;
    }

    /**
     * Returns null when the guide, its channels, its programs or the channel's event list is
     * missing; an index past the end of a list throws instead.
     */
    public final CardModel getEventAt(int row, int column) {
        Map programs;
        GuideData guide = this.guide;
        if (guide == null) {
            return null;
        }
        List channels = guide.channels;
        if (channels == null) {
            return null;
        }

        GuideData guide2 = this.guide;
        List events = null;
        if (guide2 != null) {
            programs = guide2.programs;
            if (programs != null) {
                Channel channel = (Channel)channels.get(row);
                events = (List)programs.get(channel.id);
            }
        }
        CardModel eventAt = null;
        if (events!= null) {
            eventAt = (CardModel)events.get(column);
        }
        return eventAt;
    }

    public final Date getMidTime() {
        GuideData guide = this.guide;
        Date date = null;
        if (guide != null) {
            date = new Date(guide.startTime.getTime());
            // Adds half the span to the start, so 12:00 to 24:00 gives 18:00; the guide's start
            // and end times must be set whenever the guide is.
            date.setTime(date.getTime() + (guide.endTime.getTime() - guide.startTime.getTime()) / (long) 2);
        }
        return date;
    }
}
